/*
 * List adapter for recharge offers that keeps one selected row by index and restyles it. getView
 * fills each inflated row from a RechargeBean and gives the row whose index equals the stored
 * selection the highlighted background and blue text. Tapping a row stores its index, redraws the
 * list and then reports the tap to the listener. setChoicePosition lets a caller change the
 * selection from outside, and getPosition reads it back.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.bean.RechargeBean;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.ArrayList;
import java.util.List;

public class AddBanlanceMoneyAdpater extends BaseAdapter {

    private List<RechargeBean> listdata = new ArrayList<>();
    private Context mContext;
    /**
     * Index of the selected row. It starts at 0, so the first offer is highlighted before any tap.
     */
    private int position = 0;
    private ListOnClickLister mlister;



    public AddBanlanceMoneyAdpater(Context mContext,List<RechargeBean> list){
        this.mContext=mContext;
        this.listdata=list;
    }
    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the RechargeBean, so callers must read the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        if(view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_addblance,null);
        }
        LinearLayout lin=view.findViewById(R.id.lin);
        TextView tv_text1=view.findViewById(R.id.tv_text1);
        TextView tv_text2=view.findViewById(R.id.tv_text2);
        TextView tv_text3=view.findViewById(R.id.tv_text3);
        RechargeBean rechargeBean =listdata.get(pos);
        tv_text1.setText("充"+rechargeBean.getAmount()+"送");
        tv_text2.setText(rechargeBean.getAmountGive()+"元");
       tv_text3.setText(rechargeBean.getExp()+"经验值");
        // Both branches set the background and all three text colours, so a recycled view never
        // keeps the styling of a row that was selected earlier.
        if(position==pos){
            lin.setBackgroundResource(R.mipmap.image_addbalance_choice);
            tv_text1.setTextColor(Color.parseColor("#4DB0FD"));
            tv_text2.setTextColor(Color.parseColor("#4DB0FD"));
            tv_text3.setTextColor(Color.parseColor("#4DB0FD"));
        }else {
            tv_text1.setTextColor(Color.parseColor("#686868"));
            tv_text2.setTextColor(Color.parseColor("#aaaaaa"));
            tv_text3.setTextColor(Color.parseColor("#aaaaaa"));
            lin.setBackgroundResource(R.mipmap.image_addbalance_item_back);
            
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=pos;
                notifyDataSetChanged();
                // The listener is called without a null check, so setListOnclickLister must run
                // before any row is tapped. The listener receives the index after the selection
                // has already been updated.
                mlister.ItemOnclick(v,position);
            }
        });
        return view;
    }

    public void setChoicePosition(int position){
        this.position=position;
        notifyDataSetChanged();
    }
    public int getPosition(){
        return position;
    }


    public void setListOnclickLister(ListOnClickLister mlister){
        this.mlister=mlister;
        notifyDataSetChanged();
    }
}
