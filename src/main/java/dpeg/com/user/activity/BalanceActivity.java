/*
 * Shows the user's balance above a three-page ViewPager of record lists. An MTabLayout is built
 * from title and inserted as the first child of lin_main. Tab clicks move the pager, and pager
 * page changes move the tab highlight, so both stay on the same index. The balance comes from the
 * getUserPersonl request and is written to tv_price with a yen sign.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.BalabncepagerAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.UserFragmnetPersonalBean;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.view.MTabLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

// 余额和消费，充值记录页面
public class BalanceActivity extends BaseActivity {

    @BindView(R.id.lin_main)
    LinearLayout lin_main;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * The array order sets tab order; tab index i selects pager page i, so 0 is consumption, 1 is
     * recharge and 2 is refund.
     */
    private String[] title={"消费记录","充值记录","退款记录"};
    private MTabLayout mTabLayout;
    private BalabncepagerAdpater pageradpater;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_balance);
    }

    @Override
    protected void initData() {
        super.initData();
        // Tab clicks report their position, and it is used directly as the pager index.
        mTabLayout=new MTabLayout(mContext, title, new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int posintion) {
                viewpager.setCurrentItem(posintion);
            }
        });
        // 将TableLayout的布局加在Lin的最上面
        lin_main.addView(mTabLayout,0);
        pageradpater=new BalabncepagerAdpater(getSupportFragmentManager());
        viewpager.setCurrentItem(title.length);
        viewpager.setAdapter(pageradpater);
        // Set after the adapter is attached so the pager opens on the first tab's page.
        viewpager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so that initial call does not reach
        // mTabLayout.
        touchevent();
        getUserPersonl();
    }
    /*页面滑动监听事件*/
    private void touchevent() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step when the user swipes; a tab click also comes
                // back through here after setCurrentItem.
                mTabLayout.setseletPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }
    /*点击跳转页面事件*/
    public static void statractivity(Context mcontext){
        mcontext.startActivity(new Intent(mcontext,BalanceActivity.class));
    }



    //个人信息余额
    private void getUserPersonl() {
        // Unlike the agreement screen, this request shows no loading dialog.
        Observable observable = ApiUtils.getApi().getUserPersonl().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserFragmnetPersonalBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserFragmnetPersonalBean> body) {
                // A null payload leaves tv_price as whatever the layout shows.
                if (body.getData()!=null){
                    // The balance is appended to the yen sign, so a balance that prints as 12.5
                    // shows as ¥12.5.
                    tv_price.setText("¥"+body.getData().getBalance());
                }
            }
            @Override
            protected void _onError(String message) {
                // On failure, only a toast with the message appears, and the price text is left
                // unchanged.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

}
