/*
 * Inflates item_goodstype once per list string but binds nothing to it, so every row shows the
 * layout's static content. The strings only set the row count.
 */
package dpeg.com.user.adpater;

import android.content.Context;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.help.RecycleViewHolder;

import java.util.List;

public class GoodsDetailTypeAdpater extends BaseRecycleAdapter<String> {
    public GoodsDetailTypeAdpater(Context context, List<String> list) {
        super(context, list, R.layout.item_goodstype);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String s, final int position) {
    }
}
