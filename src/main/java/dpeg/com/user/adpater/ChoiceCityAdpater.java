/*
 * Recycler adapter that lists areas by name in the city-choice row. An empty name clears the text,
 * and each row tap goes to the listener with its position.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.AreaBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class ChoiceCityAdpater extends BaseRecycleAdapter<AreaBean> {
    private ListOnClickLister mlister;
    /**
     * Reassigned on every bind, so it only ever refers to the last row bound.
     */
    private TextView tv_city;
    public ChoiceCityAdpater(Context context, List<AreaBean> list) {
        super(context, list, R.layout.item_choicecity);
    }

    @Override
    protected void setData(RecycleViewHolder holder, AreaBean areaBean, final int position) {
    tv_city=holder.getItemView(R.id.tv_city);
        // Clearing the text explicitly stops a recycled row from showing the previous area's name.
        if(!TextUtils.isEmpty(areaBean.getName())){
            tv_city.setText(areaBean.getName());
        }else {
            tv_city.setText("");
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
    }
    public void setListOnclickLister(ListOnClickLister mlister){
        this.mlister=mlister;
    }
    }
