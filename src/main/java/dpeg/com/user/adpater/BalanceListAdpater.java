/*
 * Recycler adapter for account transaction records using the balance row layout. setData writes
 * the amount, time and label text when they are present and forwards row taps to the listener with
 * the position. It also maps the numeric consume type to a fixed description.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.ConsumeBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class BalanceListAdpater extends BaseRecycleAdapter<ConsumeBean> {

    private ListOnClickLister mlister;
    private int index;

    public BalanceListAdpater(Context context, List<ConsumeBean> list,int index) {
        super(context, list, R.layout.item_balance);
        this.index=index;
    }

    @Override
    protected void setData(RecycleViewHolder holder,ConsumeBean consumeBean,final int position) {
      final  TextView tv_typedata=holder.getItemView(R.id.tv_typedata);
        TextView tv_time=holder.getItemView(R.id.tv_time);
        TextView tv_content=holder.getItemView(R.id.tv_content);
        TextView tv_tvmoney=holder.getItemView(R.id.tv_tvmoney);
        // Each text is set only when it is non-empty, so a missing value leaves the recycled row's
        // earlier text.
        if(!TextUtils.isEmpty(consumeBean.getTotal())){
            tv_tvmoney.setText(consumeBean.getTotal());
        }
        if(!TextUtils.isEmpty(consumeBean.getCreateTime())){
            tv_time.setText(consumeBean.getCreateTime());
        }
        if(!TextUtils.isEmpty(consumeBean.getDictLabel())){
            tv_typedata.setText(consumeBean.getDictLabel());
        }


        // When no listener is set, taps are ignored.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
        int consumeType = consumeBean.getConsumeType();
        // Types 1 to 4 map to the purchase, return, top-up and repayment text. Any other value
        // leaves tv_content unchanged. For example, a type 5 row recycled from a type 3 row still
        // shows the top-up text.
        switch (consumeType) {
            //购买商品
            case 1:
                tv_content.setText("购买商品");
                break;
            //商品退货
            case 2:
                tv_content.setText("商品退货");
                break;
            //账户充值
            case 3:
                tv_content.setText("账户充值");
                break;
            //主动还款
            case 4:
                tv_content.setText("主动还款");
                break;
            default:
                break;

        }
    }

    public void setListOnclickLister(ListOnClickLister mlister){
        this.mlister=mlister;
    }
}
