/*
 * Shows the help center: a fixed list of six topic titles drawn by HelpcenterAdpater, where a tap
 * on any topic opens HelpDetailActivity. initData builds the list and the adapter, and initEvent
 * then registers the item click listener on that same adapter. Because initEvent reads the adapter
 * that initData creates, initData has to run first.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dpeg.com.user.R;
import dpeg.com.user.adpater.HelpcenterAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.minterface.ListOnClickLister;

import java.util.ArrayList;
import java.util.List;

public class HelpcenterActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    /**
     * Topic titles in display order; filled once in initData and handed to the adapter.
     */
    private List<String> listdata = new ArrayList<>();
    private HelpcenterAdpater HelpcenterAdpater;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_helpcenter);

    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("帮助中心");
        // Row order follows the order of these adds, so the first row is the delivery topic.
        listdata.add("配送问题");
        listdata.add("商品问题");
        listdata.add("支付问题");
        listdata.add("发票问题");
        listdata.add("账号问题");
        listdata.add("售后问题");
        // Created here so that initEvent finds a non-null adapter to register its listener on.
        HelpcenterAdpater = new HelpcenterAdpater(mContext, listdata);
        recyclerview_list.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_list.setItemAnimator(new DefaultItemAnimator());
        recyclerview_list.setAdapter(HelpcenterAdpater);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        HelpcenterAdpater.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // position is not used, so every topic opens the same detail screen with no
                // extras.
                HelpDetailActivity.startactivity(mContext);
            }
        });
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity() {
        finish();
    }

    /**
     * Needs no extras; the topics are built inside initData.
     */
    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, HelpcenterActivity.class));
    }
}
