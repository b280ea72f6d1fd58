/*
 * Lets the user top up an account balance by Alipay or WeChat Pay. initData reads either a
 * RechargeBean or a plain amount string from the intent, shows it, and preselects Alipay. Tapping
 * submit asks the server for a recharge order with the chosen pay type. For Alipay the order
 * string goes to PayTask on a worker thread and the result comes back through mHandler; for WeChat
 * the order fields go to WXPayUtils and the outcome arrives as a WeChartPayEvent over EventBus.
 * Both success paths call huidiao, which reports the order back to the server and then closes this
 * screen and AddBalanceActivity.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.RechargeBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.event.UpdateBanlanceEvent;
import dpeg.com.user.event.WeChartPayEvent;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.WXPayUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBalancePayActivity extends BaseActivity {
    @BindView(R.id.check_box1)
    CheckBox checkBox1;
    @BindView(R.id.check_box2)
    CheckBox checkBox2;
    @BindView(R.id.tv_pr)
    TextView tvPr;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    /**
     * Set only when the RechargeBean overload of startactivity opened the screen; it carries both
     * the paid amount and the gift amount.
     */
    private RechargeBean mdata = null;
    /**
     * Set only when the String overload opened the screen; otherwise getStringExtra returns null
     * here.
     */
    private String amount = "";
    /**
     * 1 selects Alipay and 2 selects WeChat; it picks both the request sent and how the reply is
     * parsed.
     */
    private int paytype = 1;
    /**
     * Filled from the order reply and sent back in huidiao; a missing key becomes the text "null"
     * because of the + "" concatenation.
     */
    private String payConfigId="";
    private String  ordernum="";
    private boolean isCanclePay=true;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_payforbalance);
    }

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses the "intent_data" key, which initData checks before "intent_type".
     */
    public static void startactivity(Context context, RechargeBean mdata) {
        Intent intent = new Intent(context, AddBalancePayActivity.class);
        intent.putExtra("intent_data", mdata);
        context.startActivity(intent);
    }
    public static void startactivity(Context context, String mdata) {
        Intent intent = new Intent(context, AddBalancePayActivity.class);
        intent.putExtra("intent_type", mdata);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before any payment can start and unregistered in onDestroy, so WeChat results
        // posted while this screen exists reach paywechart.
        EventBus.getDefault().register(this);
        tvTitlename.setText("支付");
        mdata = (RechargeBean) getIntent().getSerializableExtra("intent_data");
        amount = getIntent().getStringExtra("intent_type");

        // A bean takes display priority and is the only case that shows the gift line.
        if (mdata != null) {
            tvPr.setText(mdata.getAmount() + "");
            tvZs.setText("赠送" + mdata.getAmountGive() + "元");
            tvZs.setVisibility(View.VISIBLE);
        } else if (!android.text.TextUtils.isEmpty(amount)) {
            tvPr.setText(amount);
            tvZs.setVisibility(View.GONE);
        }
        // Matches the initial paytype of 1, so the display and the request agree before any tap.
        checkBox1.setChecked(true);
    }

    @OnClick({R.id.check_box2,R.id.check_box1, R.id.btn_submitdata, R.id.image_return_back, R.id.lin_1, R.id.lin_2})
    public void onViewClicked(View view) {
        // A CheckBox toggles itself on click; setting both boxes explicitly keeps exactly one
        // checked, even when the tap would have unchecked the selected one.
        switch (view.getId()) {
            case R.id.check_box2:
            case R.id.lin_2:
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                paytype = 2;
                break;
            case R.id.check_box1:
            case R.id.lin_1:
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                paytype = 1;
                break;
            case R.id.btn_submitdata:
                getPayMessage();
                break;
            case R.id.image_return_back:
                finish();
                break;
        }
    }

    /*****
     * 获取支付的信息
     */
    private void getPayMessage() {
        showLoadingDialog();
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("payType", paytype);
        // If both sources were present the string amount would overwrite the bean's amount,
        // because it is put second.
        if (mdata != null) {
            mMap.put("amount", mdata.getAmount() + "");
        }
        if (!android.text.TextUtils.isEmpty(amount)) {
            mMap.put("amount", amount);
        }
        Observable observable = ApiUtils.getApi().Rechargemoney(mMap).compose(RxHelper.getObservaleTransformer()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> rechargeBeanStatusCode) {
                dismissLoadingDialog();
                // A reply without data only closes the dialog, with no message to the user.
                if (rechargeBeanStatusCode != null && rechargeBeanStatusCode.getData() != null) {
                    switch (paytype) {
                        case 1:
                            try {
                                // The subscriber is typed Object, so Gson hands the data over as a
                                // LinkedTreeMap; a failed cast or lookup is caught and only
                                // printed.
                                LinkedTreeMap mRechargeBean = (LinkedTreeMap) rechargeBeanStatusCode.getData();
                                payForAli(mRechargeBean.get("aliPaySdk") + "");
                                // Assigned after payForAli has only started its thread; huidiao
                                // reads them once the Alipay result has been posted to mHandler.
                                payConfigId=mRechargeBean.get("payConfigId")+"";
                                ordernum=mRechargeBean.get("orderNo")+"";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            try {
                                LinkedTreeMap wechat = (LinkedTreeMap) rechargeBeanStatusCode.getData();

                                ordernum=wechat.get("orderNo")+"";
                                payConfigId=wechat.get("payConfigId")+"";

                                WXPayUtils.WXPayBuilder weChatPayInfo = new WXPayUtils.WXPayBuilder();
                                // Every field but the fixed package value is copied verbatim from
                                // the server reply.
                                weChatPayInfo.setAppId(wechat.get("appid") + "")
                                        .setPartnerId(wechat.get("partnerid") + "").setPrepayId(wechat.get("prepayid") + "")
                                        .setPackageValue("Sign=WXPay").setNonceStr(wechat.get("noncestr") + "")
                                        .setTimeStamp(wechat.get("timestamp") + "").setSign(wechat.get("sign") + "").build()
                                        .toWXPayNotSign(AddBalancePayActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /*****
     * 调用支付的方法
     *
     * @param orderinfo
     */
    private void payForAli(final String orderinfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands the
        // result map to the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AddBalancePayActivity.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                // handleMessage does not check what, so every message sent to mHandler must carry
                // a Map in obj.
                msg.what = 101;//SDK_PAY_FLAG
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with no Looper argument while the activity is being constructed on the main thread, so
     * handleMessage runs on the UI thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Map<String, String> maplist = (Map<String, String>) msg.obj;
            String resultStatus = maplist.get("resultStatus");
            Log.e("测试支付宝回调",resultStatus);
            // An empty status shows nothing; a non-numeric one throws in parseInt and the
            // exception is swallowed.
            if (!android.text.TextUtils.isEmpty(resultStatus)) {
                try {
                    int result = Integer.parseInt(resultStatus);
                    switch (result) {
                        // 9000 means success and goes on to huidiao; 6001 is user cancel; any
                        // other code, for example 4000, shows the failure toast.
                        case 9000:
                            // 判断resultStatus 为9000则代表支付成功
                            isCanclePay=false;

                            Thread thread = new Thread() {
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            thread.start();
                            huidiao();
                            break;
                        case 6001:
                            ToastUtils.showLong("取消支付");
                            break;
                        default:
                            // 该简单回调未验签，建议商户依赖异步通知
                            isCanclePay=false;
                            ToastUtils.showLong("支付宝支付失败");
                            break;
                    }
                } catch (Exception e) {

                }
            }
        }
    };


    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paywechart(WeChartPayEvent payEvent) {
        // 0, -1 and -2 are the WeChat SDK's success, error and user-cancel codes; any other code
        // is ignored.
        switch (payEvent.getErrCode()) {
            case 0:
                huidiao();
                break;
            case -1:
                ToastUtils.showShort("支付失败");
                break;
            case -2:
                ToastUtils.showShort("取消支付");
                break;
            default:
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*****
     * 回调给服务器充值成功
     */
    private void huidiao() {
        // paytype is read now, so it reflects whichever box is checked when the callback is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", ordernum);
        map.put("payType", paytype);
        map.put("payConfigId", payConfigId);
        Observable observable = ApiUtils.getApi().Rechargemoneycallback(map).compose(RxHelper.getObservaleTransformer()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> o) {
                ToastUtils.showShort("充值成功");
                // Lets balance screens refresh, and finishing AddBalanceActivity as well returns
                // the user past the amount selection screen.
                EventBus.getDefault().post(new UpdateBanlanceEvent());
                ActivityUtils.finishActivity(AddBalanceActivity.class);
                finish();
            }

            @Override
            protected void _onError(String message) {
                // A failed callback leaves this screen open so the user sees the server's message.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
