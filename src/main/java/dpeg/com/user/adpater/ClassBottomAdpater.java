/*
 * Recycler adapter for the category panel. Each row is a category heading followed by a grid of
 * its level-3 children. setData builds a fresh ClassGridAdpater for the children on every bind and
 * turns grid taps into the two-index ClassGoodsClickLister callback. Taps on the row itself report
 * child index -1.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.ClallLevelRightBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ClassGoodsClickLister;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.view.MyGridView;

import java.util.List;

public class ClassBottomAdpater extends BaseRecycleAdapter<ClallLevelRightBean> {

    private ClassGoodsClickLister mlister;
    public ClassBottomAdpater(Context context, List<ClallLevelRightBean> list) {
        super(context, list, R.layout.item_classfragment_bottom);
    }

    @Override
    protected void setData(RecycleViewHolder holder,   ClallLevelRightBean clallLevelRightBean, final int position) {
        MyGridView gridview_goods=holder.getItemView(R.id.gridview_goods);
        TextView tv_content=holder.getItemView(R.id.tv_content);
        if(!TextUtils.isEmpty(clallLevelRightBean.getCategoryName())){
            tv_content.setText(clallLevelRightBean.getCategoryName());
        }
        // A null or empty level-3 list hides the grid. Otherwise a new adapter is created on every
        // bind, so the grid never reuses the previous row's adapter.
        if(clallLevelRightBean.getLevel3()!=null&&clallLevelRightBean.getLevel3().size()>0){
            gridview_goods.setVisibility(View.VISIBLE);
            ClassGridAdpater adpater=new ClassGridAdpater(mContext,clallLevelRightBean.getLevel3());
            gridview_goods.setAdapter(adpater);
            adpater.setListOnclickLister(new ListOnClickLister() {
                @Override
                public void ItemOnclick(View view, int clickposition) {
                    if(mlister!=null){
                        // For example, tapping the third child in the second row reports
                        // onClick(1, 2, view).
                        mlister.onClick(position,clickposition,view);
                    }
                }
            });
        }else {
            gridview_goods.setVisibility(View.GONE);
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    // Passing -1 as the child index marks a tap on the heading row rather than on
                    // a grid cell.
                    mlister.onClick(position,-1,v);
                }
            }
        });
    }
    public void setListOnclickLister(ClassGoodsClickLister mlister){
        this.mlister=mlister;
    }
}
