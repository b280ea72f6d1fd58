/*
 * Lists help topics as text rows in item_help and reports a tapped row's position to a
 * ListOnClickLister. Only the position is reported, so acting on a topic means indexing the same
 * list that was passed in.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class HelpcenterAdpater  extends BaseRecycleAdapter< String> {
     public  HelpcenterAdpater (Context context, List<String > list) {
        super(context, list, R.layout.item_help);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String data, final int position) {
         TextView  tv_text = holder.getItemView(R.id.tv_text);
         // A null or empty topic leaves tv_text holding its current text, which may be another
         // row's if the view is reused.
         if(!TextUtils.isEmpty(data)){
             tv_text.setText(data);
         }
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
     * Set after construction; while it is null, taps do nothing.
     */
    private ListOnClickLister mlister;
    public  void  setListOnclickLister(ListOnClickLister  lister){
        this.mlister =lister;
    }
}
