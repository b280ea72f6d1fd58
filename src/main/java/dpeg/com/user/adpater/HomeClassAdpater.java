/*
 * Renders home-page category tiles from HomeClassBean entries. It loads the icon URL through
 * GlideUntils and sets the category name in item_homeclass. Each tile tap goes with its position
 * to the listener registered by setOnListClisklister; with no listener, taps are ignored.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.HomeClassBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.until.GlideUntils;

import java.util.List;

public class HomeClassAdpater  extends BaseRecycleAdapter<HomeClassBean> {

    public HomeClassAdpater(Context context, List<HomeClassBean> list) {
        super(context, list, R.layout.item_homeclass);
    }

    @Override
    protected void setData(RecycleViewHolder holder, HomeClassBean data, final int position) {
        ImageView  image_src = holder.getItemView(R.id.image_src);
        TextView  tv_content = holder.getItemView(R.id.tv_content);
        // Only non-empty icons are loaded, so an entry with no icon keeps the image the view
        // already holds. That is the layout default, or an earlier tile's icon if the view is
        // reused.
        if(!TextUtils.isEmpty(data.getIcon())){
           GlideUntils.loadImage(mContext,data.getIcon(),image_src);
        }
        if(!TextUtils.isEmpty(data.getCategoryName())){
            tv_content.setText(data.getCategoryName());
        }
        // Each bind attaches a new listener that replaces the one from the view's earlier
        // position, so a tap reports the position last bound.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister !=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
    }
    private  ListOnClickLister mlister;
    public  void setOnListClisklister(ListOnClickLister  lister){
        this.mlister = lister;
    }
}
