/*
 * Binds MessageBean entries into item_message rows: title, creation time, introduction and an
 * unread marker view. Row taps go to the listener set with setListOnclickLister, with the clicked
 * view and position.
 */
package dpeg.com.user.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseRecycleAdapter;
import dpeg.com.user.bean.MessageBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.List;

public class MessageCenterAdpater extends BaseRecycleAdapter<MessageBean> {
    private ListOnClickLister mlister;
    public MessageCenterAdpater(Context mContext, List<MessageBean> listdata) {
        super(mContext, listdata, R.layout.item_message);
    }

    @Override
    protected void setData(RecycleViewHolder helper, MessageBean item, int position) {
        TextView tv_time=helper.getItemView(R.id.tv_time);
        TextView tv_title=helper.getItemView(R.id.tv_title);
        TextView tv_content=helper.getItemView(R.id.tv_content);
        View view=helper.getItemView(R.id.view);
        // Text is set only when non-empty, so a recycled row keeps the previous message's text in
        // any empty field.
        if(!TextUtils.isEmpty(item.getTitle())){
            tv_title.setText(item.getTitle());
        }
        if(!TextUtils.isEmpty(item.getCreateTime())){
            tv_time.setText(item.getCreateTime());
        }
        if(!TextUtils.isEmpty(item.getIntroduce())){
            tv_content.setText(item.getIntroduce());
        }
        // The marker is hidden for read messages and shown otherwise. Both branches set it, so a
        // recycled row never keeps a stale marker.
        if(item.isIsRead()){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

        //设置item的点击事件
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A tap does nothing until a listener is registered.
               if (mlister!=null)
                 mlister.ItemOnclick(v,position);
            }
        });
    }
    public void setListOnclickLister(ListOnClickLister clickLister){
        mlister=clickLister;
    }
}
