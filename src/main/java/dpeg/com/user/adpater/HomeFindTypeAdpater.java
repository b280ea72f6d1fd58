/*
 * Drives a search suggestion list. setInputFindText replaces the rows with the typed text,
 * followed by each saved history entry that contains it. History is read as a JSON string array
 * from the "input_history" preference. setData draws each row with the first occurrence of the
 * typed text colored blue through an HTML font tag. Taps report the row position, and getDatas
 * exposes the same list so the caller can turn that position into a string.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class HomeFindTypeAdpater extends BaseRecycleAdapter<String> {
    /**
     * Empty until setInputFindText runs; while it is empty, setData leaves the row text untouched.
     */
    private  String  findinput ="";
    public  HomeFindTypeAdpater (Context context, List<String> list) {
        super(context, list, R.layout.item_findhistory);
    }

    @Override
    protected void setData(RecycleViewHolder holder, String t, final int position) {
        TextView  tv_findcontent = holder.getItemView(R.id.tv_findcontent);
        if (!TextUtils.isEmpty(findinput)){
            int  index1 =  t.indexOf(findinput);
             Log.e("index1",index1+"");
            int index2  = t.lastIndexOf(findinput);
             Log.e("index2",index2+"");
            // The text is split around the first match; e.g. "app" in "green apple" gives "green
            // ", then a blue "app", then "le". string2 and index2 are only logged.
            String  string1 = t.substring(0,t.indexOf(findinput));
            Log.e("string1",string1);
            String string2 = t.substring(t.indexOf(findinput),t.length());
            Log.e("string1",string2);
            tv_findcontent.setText(Html.fromHtml(string1+"<font color=#4294F8>" + findinput + "</font>"+ t.substring(t.indexOf(findinput)+findinput.length(),t.length())));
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
    private   ListOnClickLister  mlister;
    public  void  setOnlistOnclicLister(ListOnClickLister  lister){
        this.mlister =lister;
    }
    public  void  setInputFindText(String  txt){
        this.findinput =txt;
        // The typed text goes first, so row 0 is the query itself, and history entries follow in
        // stored order. A history entry equal to the text appears a second time.
        mDatas.clear();
        mDatas.add(0,txt);
        if(!TextUtils.isEmpty(SPUtils.getInstance().getString("input_history"))){
            List<String>  listinput = JSONObject.parseArray(SPUtils.getInstance().getString("input_history"),String.class);
            if(listinput.size()>0){
                for (int i = 0; i <listinput.size() ; i++) {
                    // This is a case-sensitive substring test; an empty txt matches every entry,
                    // because indexOf("") returns 0.
                    if(listinput.get(i).indexOf(txt)>=0)
                    mDatas.add(listinput.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so callers see the rows as setInputFindText last rebuilt
     * them.
     */
    @Override
    public List<String> getDatas() {
        return mDatas;
    }

    public  String   getInputFindText(){
        return findinput;
    }

}
