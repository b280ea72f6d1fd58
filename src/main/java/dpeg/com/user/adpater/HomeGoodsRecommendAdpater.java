/*
 * Binds recommended goods into item_recommend rows and gives each row two click paths. A tap on
 * the row reports the view and position to the optional listener, then opens the goods detail
 * screen with the item's id. A tap on the add-to-cart image only reports to the listener and
 * leaves the cart action to it.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.view.View;

import dpeg.com.user.R;
import dpeg.com.user.activity.GoodsDetailActivity;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class HomeGoodsRecommendAdpater  extends BaseRecycleAdapter<GoodSbBean> {
    /**
     * Optional callback that setOnListClicklister sets; both click handlers skip it while it is
     * null.
     */
    private ListOnClickLister mlister;
    public HomeGoodsRecommendAdpater(Context mContext, List<GoodSbBean> listdata) {
        super(mContext, listdata, R.layout.item_recommend);
    }

    @Override
    protected void setData(RecycleViewHolder helper, final GoodSbBean item, final int position) {
        //设置item的点击事件
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister!=null)
                    mlister.ItemOnclick(v,position);
                // Opens details unless the clicked view carries the cart image id, so a cart tap
                // never navigates.
                if (v.getId()!=R.id.image_addshoppingcar){
                    GoodsDetailActivity.startactivity(mContext,item.getId());
                }
            }
        });
        // The cart image has its own listener, so a tap on it is handled here and not by the row
        // listener; it only notifies and does not navigate.
        helper.getItemView(R.id.image_addshoppingcar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister!=null)
                    mlister.ItemOnclick(v,position);
            }
        });
    }
    public void setOnListClicklister(ListOnClickLister clicklister){
        mlister=clicklister;
    }
}
