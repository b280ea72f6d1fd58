/*
 * Displays one item_homefindgoods row per list entry, binds no data to its views, and reports row
 * taps by position. The strings only decide how many rows exist.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.view.View;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class HomeFindGoodsAdpater  extends BaseRecycleAdapter<String> {
     public  HomeFindGoodsAdpater (Context context, List<String> list) {
        super(context, list, R.layout.item_homefindgoods);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String s, final int position) {
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The listener is read when the tap happens, so registering it after rows are bound
              // still works for those rows.
              if(mlister !=null){
                  mlister.ItemOnclick(v,position);
              }
            }
        });
    }
     private   ListOnClickLister  mlister;
    public  void  setOnlistCLickLister(ListOnClickLister  lister){
        this.mlister =lister;
    }
}
