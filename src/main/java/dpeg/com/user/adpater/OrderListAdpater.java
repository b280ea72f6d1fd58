/*
 * Adapter for item_order rows with String items; setData binds nothing, so rows show only the
 * layout's static content.
 */
package dpeg.com.user.adpater;

import android.content.Context;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.help.RecycleViewHolder;

import java.util.List;

/**
 * describe:订单
 */

public class OrderListAdpater  extends BaseRecycleAdapter<String> {

    public OrderListAdpater(Context mContext, List<String> listdata) {
        super(mContext, listdata, R.layout.item_order);
    }

    @Override
    protected void setData(RecycleViewHolder helper, String item, int position) {

    }
}
