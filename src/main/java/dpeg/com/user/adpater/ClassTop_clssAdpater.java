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
 * Grid of at most six brand categories. With more than six, the sixth cell (position 5) reads "更多"
 * while showmore is true.
 */
public class ClassTop_clssAdpater  extends BaseAdapter {
    private List<ClassBrandBean> listdata = new ArrayList<>();
    private Context mContext;
    private boolean showmore = false;  //是否显示更多

    public ClassTop_clssAdpater(Context context, List<ClassBrandBean> list) {
        this.mContext = context;
        this.listdata = list;
        // showmore starts true only when the list has more than six entries.
        if(list.size() >6){
            showmore =true;
        }
    }

    @Override
    public int getCount() {
        // The count is capped at six, e.g. 9 categories give 6 cells and 4 give 4.
        int num =0;
        if(listdata.size()<=6){
            num =listdata.size();
        }else {
            num =6;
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
        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        ClassBrandBean bean = listdata.get(position);
        if(!TextUtils.isEmpty(bean.getCategoryName())){
            tv_content.setText(bean.getCategoryName());
        }
        if(listdata.size() >6&&position ==listdata.size()){
            tv_content.setText("收起");
        }
        if(showmore && position ==5){
            tv_content.setText("更多");
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Tapping "更多" only clears showmore and redraws; the listener is not called.
              if(showmore &&position ==5){
                  showmore =false;
                  notifyDataSetChanged();
                  return;
              }
              // With more than six entries and showmore off, any tap switches it back on and
              // returns without calling the listener.
              if(listdata.size()>6&&!showmore){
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
