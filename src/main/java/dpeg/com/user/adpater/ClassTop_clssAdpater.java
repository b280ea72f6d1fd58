package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.bean.ClassBrandBean;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of brand categories. With more than six, it starts folded to six cells, the sixth (position
 * 5) reading "更多" while showmore is true; unfolded it shows them all plus a last cell "收起".
 */
public class ClassTop_clssAdpater  extends BaseAdapter {
    private List<ClassBrandBean> listdata = new ArrayList<>();
    private Context mContext;
    private boolean showmore = true;  //是否显示更多

    public ClassTop_clssAdpater(Context context, List<ClassBrandBean> list) {
        this.mContext = context;
        this.listdata = list;
        // The list is often filled later, so showmore starts true and only counts once it holds
        // more than six entries.
        if(list.size() >6){
            showmore =true;
        }
    }

    @Override
    public int getCount() {
        // Folded, the count is capped at six, e.g. 9 categories give 6 cells and 4 give 4;
        // unfolded, 9 give 10 with "收起".
        int num =0;
        if(listdata.size()<=6){
            num =listdata.size();
        }else {
            num =showmore ? 6 : listdata.size() + 1;
        }
        return num;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ClassBrandBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final  int position, View convertView, ViewGroup parent) {
        if(convertView ==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classfragment_top,null);
        }
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        if(position < listdata.size() && !TextUtils.isEmpty(listdata.get(position).getCategoryName())){
            tv_content.setText(listdata.get(position).getCategoryName());
        }
        if(listdata.size() >6&&position ==listdata.size()){
            tv_content.setText("收起");
        }
        if(listdata.size() >6&&showmore && position ==5){
            tv_content.setText("更多");
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Tapping "更多" only clears showmore and redraws; the listener is not called.
              if(listdata.size()>6&&showmore &&position ==5){
                  showmore =false;
                  notifyDataSetChanged();
                  return;
              }
              // Tapping "收起" switches showmore back on and returns without calling the listener.
              if(listdata.size()>6&&position ==listdata.size()){
                  showmore =true;
                  notifyDataSetChanged();
                  return;
              }
              // No null check here, so setListOnclickLister must be called before a normal cell
              // can be tapped.
              mLister.ItemOnclick(v,position);
              notifyDataSetChanged();
            }
        });
        return convertView;
    }
    private   ListOnClickLister  mLister;
    public void setListOnclickLister(ListOnClickLister  lister){
        mLister = lister;
    }

}
