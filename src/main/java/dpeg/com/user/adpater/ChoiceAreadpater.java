/*
 * Recycler adapter that lists agents by company name in the city-choice row layout. Each row tap
 * is forwarded, with its position, to the listener set through setListOnclickLister.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.AgentBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class ChoiceAreadpater  extends BaseRecycleAdapter<AgentBean> {

    private ListOnClickLister mlister;
    /**
     * Holds the row bound most recently. setData reassigns it before every use, so it keeps no
     * state for any particular row.
     */
    private TextView tv_city;

    public ChoiceAreadpater(Context context, List<AgentBean> list) {
        super(context, list, R.layout.item_choicecity);
    }

    @Override
    protected void setData(RecycleViewHolder holder, AgentBean agentBean, final int position) {
        tv_city=holder.getItemView(R.id.tv_city);
        // An empty company clears the row.
        if(!TextUtils.isEmpty(agentBean.getCompany())){
            tv_city.setText(agentBean.getCompany());
        }else {
            tv_city.setText("");
        }
        // The listener captures the position from the time of binding. When no listener is set,
        // taps are ignored.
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
