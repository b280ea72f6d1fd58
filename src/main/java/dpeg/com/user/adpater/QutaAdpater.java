/*
 * Binds account credit records into item_quota rows: the total, the creation time, and a label
 * chosen from the consume type.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.CreditListBean;
import dpeg.com.user.help.RecycleViewHolder;

import java.util.List;

/**
 * describe: 账户记录适配器
 */

public class QutaAdpater  extends BaseRecycleAdapter<CreditListBean> {
    public QutaAdpater(Context mContext, List<CreditListBean> listdata) {
        super(mContext, listdata, R.layout.item_quota);
    }

    @Override
    protected void setData(RecycleViewHolder helper, CreditListBean item, int position) {
        TextView tv_text1=helper.getItemView(R.id.tv_text1);
        TextView tv_text2=helper.getItemView(R.id.tv_text2);
        TextView tv_text3=helper.getItemView(R.id.tv_text3);
        // Total and time are written only when non-empty.
        if(!TextUtils.isEmpty(item.getTotal())){
            tv_text3.setText(item.getTotal());
        }
        if(!TextUtils.isEmpty(item.getCreateTime())){
            tv_text2.setText(item.getCreateTime());
        }
        // Types 1 to 4 map to labels for buying goods, returning goods, topping up the account and
        // voluntary repayment. Any other value leaves tv_text1 unchanged, so a recycled row keeps
        // its earlier label.
        switch (item.getConsumeType()){
            case 1:
                tv_text1.setText("购买商品");
                break;
            case 2:
                tv_text1.setText("商品退货");
                break;
            case 3:
                tv_text1.setText("账户充值");
                break;
            case 4:
                tv_text1.setText("主动还款");
                break;
        }
    }
}
