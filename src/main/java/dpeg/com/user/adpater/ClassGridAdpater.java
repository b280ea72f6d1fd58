/*
 * Grid adapter for the level-3 categories shown inside each category row. Each cell loads its icon
 * through GlideUntils, shows the category name, and sends a tap to the listener with the cell's
 * index. ClassBottomAdpater sets that listener right after setAdapter.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.bean.ClallLevelRightBean;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class ClassGridAdpater extends BaseAdapter {

     /**
      * Replaced in the constructor by the caller's list, so changes to that list show up on the
      * next redraw.
      */
     private List<ClallLevelRightBean.Level3Bean>  listdatat= new ArrayList<>();
     private ListOnClickLister mlister;
     private Context mContext;


     public ClassGridAdpater(Context mContext,List<ClallLevelRightBean.Level3Bean> listdatat){
         this.mContext=mContext;
         this.listdatat=listdatat;

     }

    @Override
    public int getCount() {
        return listdatat.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the Level3Bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if(view==null){
            // Inflated with a null parent, so layout params on the layout's root are not applied.
            // A reused convertView skips inflation.
            view= LayoutInflater.from(mContext).inflate(R.layout.item_gridviewgoods,null);
        }
        ImageView image=view.findViewById(R.id.image);
        TextView tv_content=view.findViewById(R.id.tv_content);
        // The icon is loaded only for a non-empty URL. Otherwise a null url makes Glide clear a
        // recycled view's image.
        if(!TextUtils.isEmpty(listdatat.get(position).getIcon())){

            GlideUntils.loadImage(mContext,listdatat.get(position).getIcon(),image);
        }else {
            GlideUntils.loadImage(mContext,null,image);
        }
        // An empty name clears a recycled cell's text.
        if(!TextUtils.isEmpty(listdatat.get(position).getCategoryName())){
            tv_content.setText(listdatat.get(position).getCategoryName());
        }else {
            tv_content.setText("");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListOnclickLister is called are dropped.
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
        return view;
    }

    public void setListOnclickLister(ListOnClickLister lister){
        this.mlister=lister;
    }
}
