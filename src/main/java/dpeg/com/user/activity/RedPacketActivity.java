/*
 * Shows the user's coupons in three swipeable pages with a custom tab bar above them. initView
 * only sets the layout, and initData sets the title and back button, builds MTabLayout from the
 * title array and inserts it into lin_main. initData also gives the ViewPager its fragment
 * adapter. A tab click moves the pager, and a page swipe moves the tab highlight, so the two stay
 * on the same index.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RedPacketPagerAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.view.MTabLayout;

/**
 * 我的优惠券：可使用、已使用、已过期
 */
public class RedPacketActivity extends BaseActivity {
    /**
     * The index of each label is the page index passed to the pager when that tab is clicked.
     */
    private String[] title = {"可使用", "已使用", "已过期"};
    private MTabLayout mTabLayout;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_redpacket);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("优惠券");
        findViewById(R.id.image_return_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final so the anonymous tab listener can capture it.
        final ViewPager viewpager = findViewById(R.id.viewpager);
        mTabLayout = new MTabLayout(mContext, title, new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                viewpager.setCurrentItem(position);
            }
        });
        ((LinearLayout) findViewById(R.id.lin_main)).addView(mTabLayout, 0);
        viewpager.setAdapter(new RedPacketPagerAdpater(getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without this, swiping would change the page while the tab highlight stayed on
                // the old index.
                mTabLayout.setseletPosition(position);
            }
        });
    }

    /**
     * Static launcher, so callers don't need to build the Intent themselves.
     */
    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, RedPacketActivity.class));
    }
}
