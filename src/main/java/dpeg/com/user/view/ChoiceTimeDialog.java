/*
 * Bottom-sheet dialog offering four time choices as radio-style rows. Clicking a row container or
 * its checkbox checks that box, unchecks the other three, recolors the labels and stores 1 to 4 in
 * type. The confirm button gets the caller's listener unchanged, and that listener can read the
 * choice through getTime(). Options 1 and 2 highlight the day label tv_day1, and options 3 and 4
 * highlight tv_day2, so the two day labels group the options in pairs.
 */
package dpeg.com.user.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import dpeg.com.user.R;

public class ChoiceTimeDialog  extends Dialog {
    private boolean canCancel = true;
    private boolean shadow = true;
    /**
     * Starts at 1, so getTime() returns 1 if no option was clicked, whatever the layout shows as
     * checked.
     */
    private int type = 1;

    /**
     * Returns the last stored option number, 1 to 4.
     */
    public int getTime(){
        return type;
    }

    TextView tv_day1;
    TextView tv_day2;
    TextView text1;
    CheckBox check_box1;
    TextView tv_text2;
    CheckBox check_box2;
    TextView tv_text3;
    CheckBox check_box3;
    TextView tv_text4;
    CheckBox check_box4;

    public ChoiceTimeDialog(Context context,  View.OnClickListener lister
    ) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        //设置该dialog的视图控件
        Window window = getWindow();
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);//添加动画
        View v = getWindow().getDecorView();
        v.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        //在底部显示
        window.setGravity(Gravity.BOTTOM);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialoge_choicetime, null);

        tv_day1 = contentView.findViewById(R.id.tv_day1);
        tv_day2 = contentView.findViewById(R.id.tv_day2);

        text1 = contentView.findViewById(R.id.text1);
        check_box1 = contentView.findViewById(R.id.check_box1);

        tv_text2 = contentView.findViewById(R.id.tv_text2);
        check_box2 = contentView.findViewById(R.id.check_box2);

        tv_text3 = contentView.findViewById(R.id.tv_text3);
        check_box3 = contentView.findViewById(R.id.check_box3);

        tv_text4 = contentView.findViewById(R.id.tv_text4);
        // The fourth checkbox uses the id check_bo4, which is the id the switch below matches.
        check_box4 = contentView.findViewById(R.id.check_bo4);

        // The choicetime field initializer has already run by this point, because field
        // initializers run before the constructor body. The row and its checkbox share one
        // listener, so tapping either selects the same option.
        contentView.findViewById(R.id.lin_1).setOnClickListener(choicetime);
        contentView.findViewById(R.id.lin_2).setOnClickListener(choicetime);
        contentView.findViewById(R.id.lin_3).setOnClickListener(choicetime);
        contentView.findViewById(R.id.lin_4).setOnClickListener(choicetime);

        check_box1.setOnClickListener(choicetime);
        check_box2.setOnClickListener(choicetime);
        check_box3.setOnClickListener(choicetime);
        check_box4.setOnClickListener(choicetime);
        View ok = contentView.findViewById(R.id.btn_queren);
        // The listener is attached as is, so this dialog never dismisses itself on confirm;
        // closing and reading getTime() are left to the caller.
        ok.setOnClickListener(lister);
        setContentView(contentView);
        // canCancel stays true, and closing by back or an outside tap leaves type unchanged.
        setCanceledOnTouchOutside(canCancel);
        setCancelable(canCancel);
    }

    /** 选中四个时间选项之一，type 依次为 1 到 4 */
    View.OnClickListener choicetime = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each case sets all four checkboxes and all six labels, so the state after a click
            // depends only on the option clicked, not on earlier clicks.
            switch (v.getId()) {
                case R.id.lin_1:
                case R.id.check_box1:
                    // Example: tapping lin_2 leaves tv_day1 and tv_text2 in #4596FE and every
                    // other label in #333333, with only check_box2 checked and type 2.
                    tv_day2.setTextColor(Color.parseColor("#333333"));
                    tv_day1.setTextColor(Color.parseColor("#4596FE"));

                    text1.setTextColor(Color.parseColor("#4596FE"));
                    tv_text2.setTextColor(Color.parseColor("#333333"));
                    tv_text3.setTextColor(Color.parseColor("#333333"));
                    tv_text4.setTextColor(Color.parseColor("#333333"));

                    // A CheckBox toggles itself before its click listener runs, so this
                    // setChecked(true) keeps a tapped, already-checked box from being cleared.
                    check_box1.setChecked(true);
                    check_box2.setChecked(false);
                    check_box3.setChecked(false);
                    check_box4.setChecked(false);
                    // type is set after the views are updated; getTime() reads it.
                    type =1;
                    break;
                case R.id.lin_2:
                case R.id.check_box2:
                    tv_day2.setTextColor(Color.parseColor("#333333"));
                    tv_day1.setTextColor(Color.parseColor("#4596FE"));

                    tv_text2.setTextColor(Color.parseColor("#4596FE"));
                    text1.setTextColor(Color.parseColor("#333333"));
                    tv_text3.setTextColor(Color.parseColor("#333333"));
                    tv_text4.setTextColor(Color.parseColor("#333333"));

                    check_box1.setChecked(false);
                    check_box2.setChecked(true);
                    check_box3.setChecked(false);
                    check_box4.setChecked(false);
                    type =2;
                    break;
                case R.id.lin_3:
                case R.id.check_box3:
                    // From option 3 on, the day highlight moves from tv_day1 to tv_day2.
                    tv_day1.setTextColor(Color.parseColor("#333333"));
                    tv_day2.setTextColor(Color.parseColor("#4596FE"));

                    text1.setTextColor(Color.parseColor("#333333"));
                    tv_text2.setTextColor(Color.parseColor("#333333"));
                    tv_text3.setTextColor(Color.parseColor("#4596FE"));
                    tv_text4.setTextColor(Color.parseColor("#333333"));

                    check_box1.setChecked(false);
                    check_box2.setChecked(false);
                    check_box3.setChecked(true);
                    check_box4.setChecked(false);
                    type =3;
                    break;
                case R.id.check_bo4:
                case R.id.lin_4:
                    tv_day1.setTextColor(Color.parseColor("#333333"));
                    tv_day2.setTextColor(Color.parseColor("#4596FE"));

                    text1.setTextColor(Color.parseColor("#333333"));
                    tv_text2.setTextColor(Color.parseColor("#333333"));
                    tv_text3.setTextColor(Color.parseColor("#333333"));

                    tv_text4.setTextColor(Color.parseColor("#4596FE"));
                    check_box1.setChecked(false);
                    check_box2.setChecked(false);
                    check_box3.setChecked(false);
                    check_box4.setChecked(true);
                    type =4;
                    break;
            }
        }
    };
}
