/*
 * Renders category names as a single-choice list. The row at mposition gets blue text, a visible
 * marker view and a white background, and other rows get grey text on a light background. Tapping
 * a row first notifies the listener, then moves the selection there and redraws all rows.
 * setChoicePosition moves the selection without notifying.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.ClassLeftBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class ClassRightAdpater  extends BaseRecycleAdapter<ClassLeftBean> {
    private  ListOnClickLister mlister;
    /**
     * Selected index, starting at the first row; it is not compared with the list size, so a value
     * past the end highlights no row.
     */
    private int mposition =0;
    public ClassRightAdpater(Context context, List<ClassLeftBean> list) {
        super(context, list, R.layout.item_classright);
    }

    @Override
    protected void setData(RecycleViewHolder holder, ClassLeftBean t, final int position) {
        View v_view = holder.getItemView(R.id.view);
        TextView tv_content = holder.getItemView(R.id.tv_content);
        tv_content.setText(t.getCategoryName());
        if(mposition ==position){
            tv_content.setTextColor(Color.parseColor("#FF4294F8"));
            v_view.setVisibility(View.VISIBLE);
            holder.getView().setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            tv_content.setTextColor(Color.parseColor("#FF777777"));
            // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift when
            // the selection moves.
            v_view.setVisibility(View.INVISIBLE);
            holder.getView().setBackgroundColor(Color.parseColor("#FFF8F8F8"));
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister !=null){
                    mlister.ItemOnclick(v,position);
                }
                // The listener runs before mposition changes, so inside ItemOnclick
                // getChoicePosition still returns the previous selection.
                mposition =position;
                notifyDataSetChanged();
            }
        });
    }
    public void  setChoicePosition(int position){
        mposition =position;
        notifyDataSetChanged();
    }
    public  int getChoicePosition(){
        return mposition;
    }

    public void setOnListeCLickLister(ListOnClickLister  lister){
        mlister = lister;
    }
}
