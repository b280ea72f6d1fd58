/*
 * Shows one item_goodlist row per entry without binding any data. Two kinds of taps go to the same
 * listener: on the row and on image_shouc. Both report the same position, so the receiver tells
 * them apart by the clicked view.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.view.View;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class HomeGoodsListAdpater extends BaseRecycleAdapter<String> {
    public HomeGoodsListAdpater(Context context, List<String> list) {
        super(context, list, R.layout.item_goodlist);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String data, final int position) {
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(mlister !=null){
                  mlister.ItemOnclick(v,position);
              }
            }
        });
       // With its own click listener, image_shouc consumes its taps, so the row handler does not
       // also fire for them.
       holder.getItemView(R.id.image_shouc).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(mlister !=null){
                   mlister.ItemOnclick(v,position);
               }
           }
       });
    }
    private  ListOnClickLister mlister;
    public  void setListOnclickLister(ListOnClickLister  lister){
         this.mlister =lister;
    }
}
