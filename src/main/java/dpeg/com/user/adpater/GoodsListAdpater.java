/*
 * Shows one item_goods row per string without binding the string to any view. Each row tap goes to
 * the listener with its position, so the list matters only through its size and order.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.view.View;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class GoodsListAdpater extends BaseRecycleAdapter<String> {


    public GoodsListAdpater(Context context, List<String> list) {
        super(context, list, R.layout.item_goods);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String s, final int position) {
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister !=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
    }
/**
 * Null until setListOnclickLister is called; taps before then are ignored.
 */
private ListOnClickLister mlister;
    public  void  setListOnclickLister(ListOnClickLister  lister){
        this.mlister =lister;
    }

}
