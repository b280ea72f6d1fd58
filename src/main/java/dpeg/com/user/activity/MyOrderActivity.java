/*
 * Shows the user's orders as seven swipeable pages under a tab strip, one page per order state
 * from "全部" to "售后". initData styles the tabs, builds OrderPAgerAdpater from titles2 and attaches
 * it to the ViewPager. It then links the tab layout and selects the tab index passed in through
 * startactivity.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import dpeg.com.user.R;
import dpeg.com.user.adpater.OrderPAgerAdpater;
import dpeg.com.user.base.BaseActivity;

/*我的订单*/

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tl_7)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles in page order; their positions 0 to 6 are the meaningful values of the
     * intent_type extra.
     */
    private String[] titles2 = new String[]{"全部", "预售单", "待付款", "待发货", "待收货", "已完成", "售后"};
    private OrderPAgerAdpater pageradpater;
    private int index = 0;
    private int type = -1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_myorder);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("我的订单");
        tabLayout.setTextUnselectColor(Color.parseColor("#777777"));
        tabLayout.setTextSelectColor(Color.parseColor("#4294F8"));
        tabLayout.setUnderlineColor(Color.parseColor("#4294F8"));
        tabLayout.setIndicatorColor(Color.parseColor("#4294F8"));
        // Without the extra this is 0, the "全部" page; for example, startactivity(ctx, 2) opens
        // "待付款".
        index = getIntent().getIntExtra("intent_type", 0);
        pageradpater = new OrderPAgerAdpater(getSupportFragmentManager(), titles2);
        viewpager.setAdapter(pageradpater);
        // A limit of 7 keeps every order page alive instead of destroying pages as the user moves
        // away from them.
        viewpager.setOffscreenPageLimit(titles2.length);
        tabLayout.setViewPager(viewpager);
        tabLayout.setCurrentTab(index);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity() {
        finish();
    }

    public static void startactivity(Context mContext, int intent_type) {
        Intent i = new Intent(mContext, MyOrderActivity.class);
        i.putExtra("intent_type", intent_type);
        mContext.startActivity(i);
    }
}
