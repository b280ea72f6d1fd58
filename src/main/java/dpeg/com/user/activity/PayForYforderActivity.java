/*
 * Runs the balance-payment screen: a two-page ViewPager, filled by PayForYFOrderPagerAdpater from
 * the order id and order number passed in the Intent. The tab texts, the underline views and
 * onPageSelected keep pageindex, the highlighted tab and the displayed total in step. Prices
 * arrive as YFOrderPriceEvent on the default EventBus, one event type per page, and are cached in
 * price1 and price2. The submit button posts SubmitOrderYFEvent with the current page index. The
 * bus registration in initData and the unregistration in onDestroy bound the time during which
 * updateprice receives events.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import dpeg.com.user.R;
import dpeg.com.user.adpater.PayForYFOrderPagerAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.YFGoodsPriceBean;
import dpeg.com.user.event.SubmitOrderYFEvent;
import dpeg.com.user.event.YFOrderPriceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 尾款支付
 */
public class PayForYforderActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submitorder)
    TextView tvSubmitorder;
    /**
     * Latest price for page 0 and page 1. Each stays null until its first event, so no total is
     * shown for a page before its price arrives.
     */
    private YFGoodsPriceBean price1;
    private YFGoodsPriceBean price2;
    private String orderid="";
    private PayForYFOrderPagerAdpater pageadpater=null;
    /**
     * Index of the selected page. It is changed only by onPageSelected and starts at 0, matching
     * the initial setCurrentItem(0).
     */
    private int pageindex=0;
    private String ordernum="";
    @Override
    protected void initView() {
        setContentView(R.layout.activity_create_order);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitlename.setText("尾款支付");
        // Needed so that updateprice receives price events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        orderid=getIntent().getStringExtra("intent_data");
        // Despite the key name, this extra carries the order number string, as startactivity
        // writes it.
        ordernum=getIntent().getStringExtra("intent_type");

        pageadpater=new PayForYFOrderPagerAdpater(getSupportFragmentManager(),orderid,ordernum);
        //设置预加载页数
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(pageadpater);
        viewpager.setCurrentItem(0);
    }

    public static void startactivity(Context mContext,String orderid,String ordernum){
        Intent intent= new Intent(mContext,PayForYforderActivity.class);
        intent.putExtra("intent_data",orderid);
        intent.putExtra("intent_type",ordernum);
        mContext.startActivity(intent);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageindex=i;
                // Only pages 0 and 1 exist. The selected tab gets the blue text and its underline,
                // and the other tab is greyed out. The total shows the page's cached price, once
                // it has arrived.
                switch (i){
                    case 0:
                        tvText1.setTextColor(Color.parseColor("#4596FE"));
                        tvText2.setTextColor(Color.parseColor("#777777"));
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                        if(price1!=null)
                            tvPrice.setText("总金额："+"¥"+price1.getSubtotal());
                        break;
                    case 1:
                        tvText2.setTextColor(Color.parseColor("#4596FE"));
                        tvText1.setTextColor(Color.parseColor("#777777"));
                        view2.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.INVISIBLE);
                        if(price2!=null)
                            tvPrice.setText("总金额："+"¥"+price2.getSubtotal());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @OnClick({R.id.image_return_back, R.id.tv_text1, R.id.tv_text2, R.id.tv_submitorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return_back:
                finish();
                break;
            case R.id.tv_text1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_text2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_submitorder:
                //支付
                EventBus.getDefault().post(new SubmitOrderYFEvent(pageindex));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from calling updateprice on a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Type 0 or 1 caches the price for that page. The total is updated only if that page is
     * selected; other types are ignored. For example, a type-1 price that arrives while page 0 is
     * selected is only cached, and it appears when the user switches to page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void updateprice(YFOrderPriceEvent event) {
        switch (event.getType()) {
            case 0:
                price1 = event.getPrice();
                if(pageindex==0)
                    tvPrice.setText("总金额："+"¥"+price1.getSubtotal());
                break;
            case 1:
                price2 = event.getPrice();
                if(pageindex==1)
                    tvPrice.setText("总金额："+"¥"+price2.getSubtotal());
                break;
        }
    }
}
