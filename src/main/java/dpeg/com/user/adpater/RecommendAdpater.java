/*
 * Lists referral records, binding each ReferralUser's phone, nickname and creation time into an
 * item_mrecommend row.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.ReferralUser;
import dpeg.com.user.help.RecycleViewHolder;

import java.util.List;

/**
 * describe:用户推荐记录
 */

public class RecommendAdpater extends BaseRecycleAdapter<ReferralUser> {
    public RecommendAdpater(Context mContext, List<ReferralUser> listdata) {
        super(mContext, listdata, R.layout.item_mrecommend);
    }

    @Override
    protected void setData(RecycleViewHolder helper, ReferralUser item, int position) {
        TextView tv_name=helper.getItemView(R.id.tv_name);
        TextView tv_time=helper.getItemView(R.id.tv_time);
        TextView tv_phone=helper.getItemView(R.id.tv_phone);
        // Each field is written only when non-empty, so on a recycled row an empty field keeps the
        // text bound earlier.
        if(!TextUtils.isEmpty(item.getPhone())){
            tv_phone.setText(item.getPhone());
        }
        if(!TextUtils.isEmpty(item.getNickname())){
            tv_name.setText(item.getNickname());
        }
        if(!TextUtils.isEmpty(item.getCreateTime())){
            tv_time.setText(item.getCreateTime());
        }
    }
}
