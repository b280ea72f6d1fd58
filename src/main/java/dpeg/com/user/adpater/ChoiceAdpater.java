/*
 * Recycler adapter for a single-choice grid of recharge offers. The selection lives in a map from
 * position to Boolean that starts with index 0 selected. setData styles the selected row white
 * with the check image shown and the other rows dark with it hidden. A tap clears every entry,
 * marks the tapped position and redraws everything, and getChoiePosition scans the map to report
 * the selection.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.RechargeBean;
import dpeg.com.user.help.RecycleViewHolder;

import java.util.HashMap;
import java.util.List;

public class ChoiceAdpater extends BaseRecycleAdapter<RechargeBean> {

    /**
     * A missing key counts as unselected. After the first tap, every index in mDatas has an
     * explicit entry.
     */
    private HashMap<Integer,Boolean> choiceclick = new HashMap<>();

    public ChoiceAdpater(Context context, List<RechargeBean> list) {
        super(context, list, R.layout.item_choiceuser);
      // Seeding index 0 keeps the first offer selected until the user taps, which matches the
      // fallback in getChoiePosition.
      choiceclick.put(0,true);
    }

    @Override
    protected void setData(RecycleViewHolder holder, RechargeBean rechargeBean, final int position) {
        TextView tv_choice_text1=holder.getItemView(R.id.tv_choice_text1);
        TextView tv_choice_text2=holder.getItemView(R.id.tv_choice_text2);
        TextView tv_choice_text3=holder.getItemView(R.id.tv_choice_text3);
        TextView tv_choice_text4=holder.getItemView(R.id.tv_choice_text4);
        RelativeLayout image_return_back=holder.getItemView(R.id.image_return_back);
        // Concatenating with an empty string turns the amount into text, so setText(CharSequence)
        // is called instead of the int resource-id overload.
        tv_choice_text2.setText(""+rechargeBean.getAmount());
        tv_choice_text3.setText("赠送"+rechargeBean.getAmountGive()+"元");
        tv_choice_text4.setText(rechargeBean.getExp()+"经验值");
        ImageView image=holder.getItemView(R.id.image);
        // The null check comes first because get returns null for an index that was never stored,
        // and unboxing null would throw.
        if(choiceclick.get(position)!=null&&choiceclick.get(position)){
            tv_choice_text1.setTextColor(Color.parseColor("#ffffff"));
            tv_choice_text2.setTextColor(Color.parseColor("#ffffff"));
            tv_choice_text3.setTextColor(Color.parseColor("#ffffff"));
            tv_choice_text4.setTextColor(Color.parseColor("#ffffff"));
            image_return_back.setBackgroundResource(R.drawable.shape_choiceuser1);
            image.setVisibility(View.VISIBLE);
        }else {
            tv_choice_text1.setTextColor(Color.parseColor("#000000"));
            tv_choice_text2.setTextColor(Color.parseColor("#000000"));
            tv_choice_text3.setTextColor(Color.parseColor("#333333"));
            tv_choice_text4.setTextColor(Color.parseColor("#333333"));
            image_return_back.setBackgroundResource(R.drawable.shape_choiceuser);
            image.setVisibility(View.GONE);
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlldataType();
                choiceclick.put(position,true);
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Only indexes within the current list size are cleared. Keys left over from a longer earlier
     * list are not touched.
     */
    private void setAlldataType(){
        for(int i=0;i<mDatas.size();i++){
            choiceclick.put(i,false);
        }
    }
   /**
    * Returns the lowest selected index. It returns 0 when nothing is marked, and also for an empty
    * list.
    */
   public int  getChoiePosition(){
        for(int i=0;i<mDatas.size();i++){
            if(choiceclick.get(i)!=null&&choiceclick.get(i)){
                return i;
            }
        }
        return 0;
   }


}
