/*
 * Hosts a two-page order creation flow for the shopping-cart entries passed in the Intent. Tabs
 * sit over a ViewPager, and one total-price label is shared by both pages. The pages come from
 * CreateOrderPagerAdpater and report subtotals through OrderPriceEvent on EventBus. The activity
 * caches each page's price and shows the one that matches the current page. Submitting posts a
 * SubmitOrderEvent carrying the current page index. Registration with EventBus happens in initData
 * and ends in onDestroy.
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
import dpeg.com.user.adpater.CreateOrderPagerAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.GoodsPriceBean;
import dpeg.com.user.bean.ShopingCarBean;
import dpeg.com.user.event.OrderPriceEvent;
import dpeg.com.user.event.SubmitOrderEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateOrderActivity extends BaseActivity {



    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_price)
    TextView tv_price;

    private CreateOrderPagerAdpater mpageradpater;

    /**
     * Replaced in initData by the cast extra; the empty list is only a starting value.
     */
    private List<ShopingCarBean> listdata=new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_create_order);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; updatePrice receives events only while
        // registered.
        EventBus.getDefault().register(this);
        listdata= (List<ShopingCarBean>) getIntent().getSerializableExtra("intent_data");

        mpageradpater=new CreateOrderPagerAdpater(getSupportFragmentManager(),listdata);
        // A limit of 2 keeps both pages created while the other one is on screen.
        viewpager.setOffscreenPageLimit(2);//设置预加载页数
        viewpager.setAdapter(mpageradpater);
        viewpager.setCurrentItem(0);
    }
    @OnClick({R.id.image_return_back})
    public void returnbackactivity(){
        finish();
    }

    @OnClick({R.id.tv_text1,R.id.tv_text2,R.id.tv_submitorder})
    public void topClick(View view){
        switch (view.getId()){
            case R.id.tv_text1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_text2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_submitorder://提交订单
                // Carries pageindex, the page last selected, so receivers can tell which page's
                // order to submit.
                EventBus.getDefault().post(new SubmitOrderEvent(pageindex));
                break;
        }
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        //设置页面切换监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // pageindex is updated first so that later submit clicks and price events use the
                // new page.
                pageindex=position;
                // Highlights the chosen tab and its underline. The total switches to the cached
                // price of that page, or keeps its current text if that page has not reported a
                // price yet.
                switch (position){
                    case 0:
                        tv_text1.setTextColor(Color.parseColor("#4596FE"));
                        tv_text2.setTextColor(Color.parseColor("#777777"));
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                        if(price1!=null){
                            tv_price.setText("总金额：¥"+price1.getSubtotal());
                        }
                        break;
                    case 1:
                        tv_text2.setTextColor(Color.parseColor("#4596FE"));
                        tv_text1.setTextColor(Color.parseColor("#777777"));
                        view2.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.INVISIBLE);
                        if(price2!=null){
                            tv_price.setText("总金额：¥"+price2.getSubtotal());
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * Last subtotals reported for page 0 and page 1. Each stays null until its page sends its
     * first OrderPriceEvent.
     */
    private  GoodsPriceBean price1,price2;
    /**
     * Starts at 0 to match setCurrentItem(0) in initData, because onPageSelected is not relied on
     * for the initial page.
     */
    private int pageindex=0;
    /**
     * Runs on the main thread because it writes tv_price. Types 0 and 1 map to the two pages, and
     * other types are ignored. The price is always stored but shown only when its page is current.
     * For example, a type 1 event while page 0 is shown only updates price2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePrice(OrderPriceEvent event){
        switch (event.getType()){
            case 0:
                price1=event.getPrice();
                if(pageindex==0){
                    tv_price.setText("总金额：¥"+price1.getSubtotal());
                }

                break;
            case 1:
                price2=event.getPrice();
                if(pageindex==1){
                    tv_price.setText("总金额：¥"+price2.getSubtotal());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * The list is cast to Serializable, so a list type that does not implement it throws
     * ClassCastException here; ArrayList does implement it.
     */
    public static void startactivity(Context mContext, List<ShopingCarBean> listdata) {
        Intent mIntent = new Intent(mContext, CreateOrderActivity.class);
        mIntent.putExtra("intent_data", (Serializable) listdata);
        mContext.startActivity(mIntent);
    }
}
