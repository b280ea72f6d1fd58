/*
 * Binds coupons into item_redpacket rows, which hold two parallel blocks with matching text views.
 * The index given to the constructor picks the visible block for every row and sets the stamp text
 * on the second block. Each row fills both blocks with the same type, value, title and validity,
 * so whichever block shows has correct data. Row taps go to the listener set with
 * setListOnclickLister.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.RedPackerBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

/**
 * describe:优惠卷
 */

public class RedPacketListAdpater  extends BaseRecycleAdapter<RedPackerBean> {
    /**
     * These view fields are reassigned on every setData call and hold only the most recently bound
     * row.
     */
    private LinearLayout lin_type1;
    private LinearLayout lin_type2;
    /**
     * Fixed for each adapter: 0 shows the first block; 1 and 2 show the second block stamped "已经
     * 使用" or "不可 使用". Any other value changes no visibility.
     */
    private int index;
    private TextView tv_redpacket_type1;
    private TextView tv_redpacket_type2;
    private ListOnClickLister mlister;
    public RedPacketListAdpater(Context mContext, List<RedPackerBean> listdata,int index) {
        super(mContext, listdata, R.layout.item_redpacket);
        this.index=index;
    }

    @Override
    protected void setData(RecycleViewHolder helper, RedPackerBean item, int position) {
         lin_type2=helper.getItemView(R.id.lin_type2);
         lin_type1=helper.getItemView(R.id.lin_type1);
         tv_redpacket_type1=helper.getItemView(R.id.tv_redpacket_type1);
         tv_redpacket_type2=helper.getItemView(R.id.tv_redpacket_type2);
         switch (index){
             case 0:   //可用
                 lin_type2.setVisibility(View.GONE);
                 lin_type1.setVisibility(View.VISIBLE);
                 break;
             case 1: //已经
                 lin_type1.setVisibility(View.GONE);
                 lin_type2.setVisibility(View.VISIBLE);
                 tv_redpacket_type1.setText("已经");
                 tv_redpacket_type2.setText("使用");
                 break;
             case 2://不可
                 lin_type1.setVisibility(View.GONE);
                 lin_type2.setVisibility(View.VISIBLE);
                 tv_redpacket_type1.setText("不可");
                 tv_redpacket_type2.setText("使用");
                 break;
         }
       TextView tv_text1=helper.getItemView(R.id.tv_text1);
       TextView tv_text2=helper.getItemView(R.id.tv_text2);
       TextView tv_type=helper.getItemView(R.id.tv_type);
       TextView tv_title=helper.getItemView(R.id.tv_title);
       TextView tv_content=helper.getItemView(R.id.tv_content);
        TextView tv_text11=helper.getItemView(R.id.tv_text11);
        TextView tv_text22=helper.getItemView(R.id.tv_text22);
        TextView tv_type1=helper.getItemView(R.id.tv_type1);
        TextView tv_title1=helper.getItemView(R.id.tv_title1);
        TextView tv_content1=helper.getItemView(R.id.tv_content1);
        //抵用券
        if (item.getCouponType()==1){
            tv_text1.setVisibility(View.VISIBLE);
            tv_text11.setVisibility(View.VISIBLE);
            tv_text2.setText(""+item.getCouponPanel());
            tv_text22.setText(""+item.getCouponPanel());
            tv_type.setText("抵用券");
            tv_type1.setText("抵用券");
        }else {
            tv_text1.setVisibility(View.GONE);
            tv_text11.setVisibility(View.GONE);
            tv_text2.setText(item.getCouponPanel()+"折");
            tv_text22.setText(item.getCouponPanel()+"折");
            tv_type.setText("折扣券");
            tv_type1.setText("折扣券");
        }
        // Title and validity are cleared in the else branches, so recycled rows never keep stale
        // text in these views.
        if(!TextUtils.isEmpty(item.getCouponTitle())){
            tv_title.setText(item.getCouponTitle());
            tv_title1.setText(item.getCouponTitle());
        }else {
            tv_title.setText("");
            tv_title1.setText("");
        }
        // Validity needs both begin and expiry times and reads "有效期：", a newline, then
        // "begin-end". If either is missing, the content views are cleared.
        String time="";
        if(!TextUtils.isEmpty(item.getBeginTime())&&!TextUtils.isEmpty(item.getExpiresTime())){
            time=" 有效期："+'\n'+item.getBeginTime()+"-"+item.getExpiresTime();
        }
        if(!TextUtils.isEmpty(time)){
            tv_content.setText(time);
            tv_content1.setText(time);
        }else {
            tv_content.setText("");
            tv_content1.setText("");
        }

        //设置item的点击事件
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Taps are ignored until a listener is set.
              if (mlister!=null)
                mlister.ItemOnclick(v,position);
            }
        });
    }

    public void setListOnclickLister(ListOnClickLister lister){
        mlister=lister;
    }
}
