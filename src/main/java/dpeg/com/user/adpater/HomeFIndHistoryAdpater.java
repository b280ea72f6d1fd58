/*
 * Shows past search strings as item_findhistory rows and forwards a tapped row's position to the
 * listener. Rows appear exactly as given, in the list's order; nothing is sorted or de-duplicated
 * here.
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

public class HomeFIndHistoryAdpater  extends BaseRecycleAdapter<String> {
  public  HomeFIndHistoryAdpater(Context context, List<String> list) {
        super(context, list, R.layout.item_findhistory);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String t, final int position) {
        TextView tv_findcontent = holder.getItemView(R.id.tv_findcontent);
        // A null or empty entry is skipped, so tv_findcontent keeps its current text instead of
        // being blanked.
        if(!TextUtils.isEmpty(t)){
         tv_findcontent.setText(t);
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
      * Null until setOnListClickLister is called; the click handler checks it before calling.
      */
     private  ListOnClickLister  mlister;
    public  void setOnListClickLister(ListOnClickLister  lister){
        this.mlister = lister;
    }
}
