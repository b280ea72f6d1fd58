/*
 * Builds a horizontal tab strip from a list or an array of titles, with one equal-width item per
 * title and an indicator view that slides under the selected tab. Both full constructors inflate
 * the layout, read the screen width and call initdata, which adds the items to layout_1, works out
 * the tab width and indicator offset, and selects tab 0. The array is checked before the list. A
 * click only reports the item index to the listener; the owner calls setseletPosition to move the
 * indicator and restyle the titles.
 */
package dpeg.com.user.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.until.UIUtils;

import java.util.List;

public class MTabLayout extends LinearLayout {
    Context mContext;
    LinearLayout layout_1;
    LinearLayout layout_2;
    List<String> titlename;
    ListOnClickLister mlister;
    View view;
    /**
     * Screen width in pixels from the display metrics, not this view's measured width.
     */
    private int width =0;
    /**
     * Width of one tab: screen width divided by the tab count.
     */
    private int tans_x = 0;
    /**
     * Left offset that centres a 60 dp span inside one tab, e.g. 1080 px screen, 4 tabs, density
     * 3: (270 - 180) / 2 = 45.
     */
    private int tans_view = 0;
    String[] titledata;
    /**
     * Inflates no layout and sets no titles, so setseletPosition does nothing because both title
     * sources are null.
     */
    public MTabLayout(Context context) {
        super(context);
    }
    public MTabLayout(Context context, List<String> titlename, final ListOnClickLister mlister) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_mtablayout,this);
        this.mContext = context;
        this.titlename = titlename;
        this.mlister = mlister;
        layout_1 = findViewById(R.id.layout_1);
        layout_2 = findViewById(R.id.layout_2);
        view = findViewById(R.id.view);
        // Tabs line up with the indicator only while this view spans the whole screen width, since
        // the maths uses the display width.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
        initdata();

    }
    public MTabLayout(Context context, String[] titledata, final ListOnClickLister mlister) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_mtablayout,this);
        this.mContext = context;
        this.titledata = titledata;
        this.mlister = mlister;
        layout_1 = findViewById(R.id.layout_1);
        layout_2 = findViewById(R.id.layout_2);
        view = findViewById(R.id.view);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
        initdata();

    }
    private void initdata(){
        if(titledata!=null && titledata.length>0){
            for (int i = 0; i < titledata.length; i++) {
                // Width 0 with weight 1 gives every item an equal share of layout_1.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LayoutParams.WRAP_CONTENT, 1.0f);
                // Final copy captured by the listener, so each item reports its own index rather
                // than the loop's last value.
                final int position = i;
                View itemview = UIUtils.inflate(mContext,R.layout.item_tablayout);
                TextView tv_title_text = itemview.findViewById(R.id.tv_title_text);
                itemview.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mlister != null) {
                            mlister.ItemOnclick(v,position);
                        }
                    }
                });
                itemview.setLayoutParams(params);
                tv_title_text.setText(titledata[i]);
                layout_1.addView(itemview);
            }
            // Integer division; leftover pixels are dropped, e.g. 1080 / 7 = 154.
            tans_x  = width/titledata.length;
            // Goes negative when a tab is narrower than 60 dp, shifting the indicator left of the
            // tab.
            tans_view = (tans_x - UIUtils.dip2px(60))/2;
            moveview(0);
            view.setVisibility(VISIBLE);
        }else if(titlename!=null && titlename.size()>0){
            for (int i = 0; i < titlename.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, LayoutParams.WRAP_CONTENT, 1.0f);
                final int position = i;
                View itemview = UIUtils.inflate(mContext,R.layout.item_tablayout);
                TextView tv_title_text = itemview.findViewById(R.id.tv_title_text);
                itemview.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mlister != null) {
                            mlister.ItemOnclick(v,position);
                        }
                    }
                });
                itemview.setLayoutParams(params);
                tv_title_text.setText(titlename.get(i));
                layout_1.addView(itemview);
            }
            tans_x  = width/titlename.size();
            tans_view = (tans_x - UIUtils.dip2px(60))/2;
            moveview(0);
            view.setVisibility(VISIBLE);
        }
        // Also runs when no titles were given; both branches of setseletPosition are then skipped.
        setseletPosition(0);

    }
    private void moveview(int position) {
        // Absolute target, not a delta: with the numbers above, position 2 gives 45 + 270 * 2 =
        // 585, so repeated calls never drift.
        float posit_translatex = tans_view + tans_x * position;
        if (position == 0) {
            posit_translatex = tans_view;
        }
        // Animates translationX from its current value to the target over 200 ms.
        ObjectAnimator.ofFloat(view,"translationX",posit_translatex).setDuration(200).start();
    }

    public void setseletPosition(int postion){
        if(titledata!=null && titledata.length>0){
            // A position at or past the count leaves the indicator where it is, while the loop
            // below still turns every title grey because no index matches.
            if (postion < titledata.length) {
                moveview(postion);
            }
            for (int i = 0; i < titledata.length; i++) {
                // Relies on layout_1's children being exactly the items initdata added, in title
                // order.
                View tableItemView = layout_1.getChildAt(i);
                TextView tv = tableItemView.findViewById(R.id.tv_title_text);
                if (i == postion) {
                    // Selected title is blue and bold; all others are grey and normal.
                    tv.setTextColor(Color.parseColor("#FF4294F8"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTextColor(Color.parseColor("#777777"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }else if(titlename!=null && titlename.size()>0){
            if (postion < titlename.size()) {
                moveview(postion);
            }
            for (int i = 0; i < titlename.size(); i++) {
                View tableItemView = layout_1.getChildAt(i);
                TextView tv = tableItemView.findViewById(R.id.tv_title_text);
                if (i == postion) {
                    tv.setTextColor(Color.parseColor("#FF4294F8"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTextColor(Color.parseColor("#777777"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }
}
