/*
 * Runs the payment screen for one order: it reads the order id, price and order number from the
 * starting Intent, loads the user's credit figures and the order detail, and decides whether
 * paying is allowed. Paying is gated by ispay, which only the 30-minute countdown or the status-11
 * detail lookup set to true, and which is cleared once the window has passed. payOrder asks the
 * server to create a payment of the chosen paytype, then hands off to the Alipay SDK or
 * WXPayUtils, or goes straight to huidiao. The SDK results come back through mHandler and the
 * EventBus subscriber, and on success they also end in huidiao. huidiao confirms the payment with
 * the server and opens PayForSecessActivity with orderdata.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.OredrDetailBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.UserFragmnetPersonalBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayForMangerActivity extends BaseActivity {
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;
    @BindView(R.id.image_3)
    ImageView image_3;
    @BindView(R.id.image_4)
    ImageView image_4;

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_xinyong)
    TextView tvXinyong;
    @BindView(R.id.button_payfor)
    TextView buttonPayfor;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Filled on the first selection with image_1 to image_4 in that order, so index 0 to 3 in
     * setChoicePayformanger lines up with rows lin_1 to lin_4.
     */
    private List<ImageView> choiceButtonList = new ArrayList<>();

    /**
     * Starts as the intent_data extra; payOrder replaces it with the server's orderNo when the
     * response carries one, and huidiao then sends that value.
     */
    private String orderid = "";

    /**
     * Kept as the caller's string and shown unchanged; huidiao parses it with Double.parseDouble,
     * so it must be numeric by then.
     */
    private String price = "";

    /**
     * Both are filled by getUserPersonl and stay 0 if that call returns no data; only ed is shown,
     * as the available credit.
     */
    private double balance = 0;
    private double ed = 0;

    /**
     * Code sent as payType. The default 3 is the code of row lin_1; lin_2 gives 2, lin_3 gives 1
     * and lin_4 gives 4.
     */
    private  int paytype = 3;

    private OredrDetailBean orderdata = null;

    /**
     * Stays false until starttimer finds time left or getOrderdetail2 succeeds, so taps that come
     * before the order detail arrives are also refused.
     */
    private boolean ispay = false;

    /**
     * Used for the order detail lookups, while orderid is what the payment calls send.
     */
    private String ordernum = "";
    @Override
    protected void initView() {
        setContentView(R.layout.activity_payformanger);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initData() {
        super.initData();
        // Needed for paywechart to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        tv_titlename.setText("支付中心");
        // The extra keys must match the ones startactivity writes.
        orderid = getIntent().getStringExtra("intent_data");
        price = getIntent().getStringExtra("intent_type");
        ordernum = getIntent().getStringExtra("ordernum");
        tvPrice1.setText("消费总额："+price+"元");
        tvPrice2.setText("¥"+price);
        buttonPayfor.setText(price+"元 确认支付");
        // The two requests run independently. getOrderDetail shows the loading dialog and leaves
        // it up until the countdown's first tick when a timer is started.
        getUserPersonl();
        getOrderDetail(ordernum);
    }


    /**
     * Both the selection index and the payType code are set here. For example, tapping lin_3
     * highlights image_3 (index 2) and sets paytype to 1, which payOrder routes to Alipay.
     */
    @OnClick({R.id.lin_1,R.id.lin_2,R.id.lin_3,R.id.lin_4})
    public void ClickPayForType(View v){
        switch (v.getId()){
            case  R.id.lin_1: setChoicePayformanger(0);
                                paytype = 3;
                                break;
            case  R.id.lin_2: setChoicePayformanger(1);
                                paytype = 2;
                                break;
            case  R.id.lin_3: setChoicePayformanger(2);
                                paytype = 1;
                                 break;
            case  R.id.lin_4: setChoicePayformanger(3);
                                paytype = 4;
                                break;
                                default:
                                    break;
        }
    }

    @OnClick(R.id.button_payfor)
    public void PayForButtonClick(){
        payOrder();
    }


    /**
     * Resets all four images to the unchosen icon, then marks only the one at index, so exactly
     * one row shows as chosen. index must be 0 to 3.
     */
    public  void setChoicePayformanger(int index){
        if(choiceButtonList.size() == 0){
            choiceButtonList.add(image_1);
            choiceButtonList.add(image_2);
            choiceButtonList.add(image_3);
            choiceButtonList.add(image_4);
        }
        for(ImageView image:choiceButtonList){
            image.setImageResource(R.mipmap.image_unchoice);
        }
        choiceButtonList.get(index).setImageResource(R.mipmap.image_choice);
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity(){
        finish();
    }

    /**
     * The id goes under intent_data and the price under intent_type; initData reads them back
     * under the same keys.
     */
    public static void startactivity(Context context,String id,String price,String ordernum){
        Intent intent = new Intent(context,PayForMangerActivity.class);
        intent.putExtra("intent_data",id);
        intent.putExtra("intent_type",price);
        intent.putExtra("ordernum",ordernum);
        context.startActivity(intent);
    }

    /**
     * The same view is also bound to finishactivity, and the binding calls both handlers on each
     * tap.
     */
    @OnClick(R.id.image_return_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return_back:
                finish();
                break;
            default:
                break;
        }
    }


    private void getUserPersonl(){
        Observable observable = ApiUtils.getApi().getUserPersonl()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserFragmnetPersonalBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserFragmnetPersonalBean> result) {
                if(result.getData() != null){
                    balance = result.getData().getBalance();
                    ed = result.getData().getAmount();
                    tvXinyong.setText("(当前可以用额度"+ed+"元）");
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }




    private void payOrder(){

        // A refusal here shows the expired toast even when the detail simply has not loaded yet.
        if(!ispay){
            ToastUtils.showShort("订单已过期");
            return;
        }
        showLoadingDialog();
        // Request body: the current orderid and the selected payType code.
        HashMap<String,Object> data = new HashMap<>();
        data.put("orderNo",orderid);
        data.put("payType",paytype);

        Observable observable = ApiUtils.getApi().Payfor(data)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                Log.e("message",new Gson().toJson(result));
                // Gson turns a JSON object read into an Object-typed field into a LinkedTreeMap,
                // which is why this cast is made.
                LinkedTreeMap<String,Object> map = (LinkedTreeMap<String, Object>) result.getData();
                // Keeps the server's order number so that a later huidiao confirms that order.
                if(map.get("orderNo") != null){
                    orderid = ""+map.get("orderNo");
                }
                dismissLoadingDialog();
               // Codes 1 and 2 need a third-party payment step first; codes 3 and 4 go straight to
               // server confirmation.
               switch (paytype){
                   case 1:
                       try{
                           // The aliPaySdk field is passed unchanged as the order string for
                           // PayTask.payV2.
                           payForAli(""+map.get("aliPaySdk"));
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                       break;
                   case 2:
                       try{
                           WXPayUtils.WXPayBuilder build = new WXPayUtils.WXPayBuilder();
                           //微信开放平台的应用id
                           build.setAppId(""+map.get("appid"));
                           //商户id
                           build.setPartnerId(""+map.get("partnerid"));
                           //预支付订单
                           build.setPrepayId(""+map.get("prepayid"));
                           //扩展字段,固定值Sign=WXPay
                           build.setPackageValue("Sign=WXPay");
                           //随机字符串
                           build.setNonceStr(""+map.get("noncestr"));
                           //时间戳
                           build.setTimeStamp(""+map.get("timestamp"));
                           //签名
                           build.setSign(""+map.get("sign"));
                           build.build().toWXPayNotSign(PayForMangerActivity.this);
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                       break;
                   case 3:
                       huidiao();
                       break;
                   case  4:
                       huidiao();
                       break;
               }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }


    /**
     * Confirms the payment with the server using the current orderid and paytype, then opens the
     * success screen. It relies on orderdata having been loaded by getOrderDetail.
     */
    private void huidiao(){
        showLoadingDialog();
        HashMap<String,Object> data = new HashMap<>();
        data.put("orderNo",orderid);
        data.put("payType",paytype);

        Observable observable = ApiUtils.getApi().PayforHd(data)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                dismissLoadingDialog();
                // Records the price shown on this screen as the real price. For example, a price
                // of "99.50" becomes 99.5.
                orderdata.setRealPrice(Double.parseDouble(price));
                PayForSecessActivity.startactivity(mContext,paytype,orderdata);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }


    /**
     * Receives the result map from payV2 on the main thread, posted by the worker thread in
     * payForAli.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            Map<String, String> result = (Map<String, String>) msg.obj;
            String resultStatus = result.get("resultStatus");
           Log.e("测试支付宝回调",resultStatus);
            // An empty status is ignored. A status that is not a number makes the method return
            // without any toast.
            if (!TextUtils.isEmpty(resultStatus)) {
                int code  = -333;
                try{
                    code = Integer.parseInt(resultStatus);
                }catch (Exception e){
                    return;
                }
                switch (code){
                    // Status 9000 is taken as success and leads to server confirmation; 6001 is
                    // taken as a cancel; any other number shows the failure toast.
                    case 9000:
                        isCanclePay = false;
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                        huidiao();
                        break;
                    case 6001:
                       ToastUtils.showLong("取消支付");
                        break;
                    default:
                        isCanclePay = false;
                        ToastUtils.showLong("支付宝支付失败");
                        break;
                }

            }
        }
    };

    private  boolean isCanclePay = true;

    /**
     * payV2 blocks until the user finishes in the SDK's flow, so it runs on a new thread. The
     * result map is posted as message 101 to mHandler; the true argument asks the SDK to show its
     * own loading view.
     */
    private void payForAli(String orderinfo){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayForMangerActivity.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = 101;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }




    // Receives the remaining payment time in milliseconds from the timer thread
    Handler mdatahander = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Both senders box a long: the remaining milliseconds, or 0L on timeout.
            long data= (long) msg.obj;
            // The first tick closes the loading dialog that getOrderDetail left open when a timer
            // started.
            dismissLoadingDialog();
            // A positive value is formatted as minutes and seconds. For example, 1050000 ms is 17
            // minutes 30 seconds.
            if(data > 0){
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                Date date = new Date(data);
                String time = formatter.format(date);
                tv_time.setText("支付剩余时间："+time);
            }else{
                tv_time.setText("支付超时");
                ispay = false;
                buttonPayfor.setBackgroundResource(R.drawable.shape_payforbutton_hui);
            }

        }
    };

    /**
     * Loads the order into the orderdata field, then chooses between the status-11 lookup and the
     * countdown built from createTime.
     */
    private void getOrderDetail(String id){
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().getOrderDetail(id)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OredrDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OredrDetailBean> result) {
                if (result != null && result.getData() != null) {
                    orderdata = result.getData();
                    // Status 11 skips the countdown and asks getOrderdetail2 for a separate
                    // deadline instead.
                    if(result.getData().getStatus() == 11){
                        dismissLoadingDialog();
                        getOrderdetail2(id);
                    }else  if (!TextUtils.isEmpty(orderdata.getCreateTime())) {
                        Log.e("Creattime",orderdata.getCreateTime());
                        starttimer(orderdata.getCreateTime());
                    }else {
                        dismissLoadingDialog();
                    }

                }else {
                    dismissLoadingDialog();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }

    // Payment window is 30 minutes after the order's creation time
    private void starttimer(String creattime){
        try{
            SimpleDateFormat simpleDateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 1800000 ms is 30 minutes. An order created at 10:00:00 can be paid until 10:30:00.
            // If createTime does not match the pattern, the catch below closes the dialog and
            // ispay stays false.
            long date = simpleDateFormat.parse(creattime).getTime()+1800000;
            long now = new Date().getTime();
            if( now < date){
                ispay = true;
                buttonPayfor.setBackgroundResource(R.drawable.shape_payforbutton);
                // Ticks once a second, posting the remaining milliseconds to mdatahander. It stops
                // after posting 0L, or once this screen is destroyed.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // isDestroyed is checked before each sleep, so the thread ends within
                            // about a second after the screen is destroyed.
                            while (!isDestroyed()) {
                                Thread.sleep(1000);
                                if (new Date().getTime() > date) {
                                    // let the main thread show the timeout
                                    Message timeout = new Message();
                                    timeout.obj = 0L;
                                    mdatahander.sendMessage(timeout);
                                    return;
                                }
                                // The remaining time is measured against the clock at this moment.
                                // At 10:12:30 with a 10:30:00 deadline it is 1050000 ms.
                                long time = date-new Date().getTime();
                                Message message = new Message();
                                message.obj = time;
                                mdatahander.sendMessage(message);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }.start();
            }else{
                dismissLoadingDialog();
                tv_time.setText("支付超时");
                ispay = false;
                buttonPayfor.setBackgroundResource(R.drawable.shape_payforbutton_hui);
            }
        }catch (Exception e){
            dismissLoadingDialog();
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. Error code 0 is handled as success and confirmed through huidiao,
     * -1 as failure and -2 as cancel; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paywechart(WeChartPayEvent event){
        int errorid = event.getErrCode();

        switch (errorid){
            case -1:
                ToastUtils.showShort("支付失败");
                break;
            case 0:
                huidiao();

                break;
            case -2:
                ToastUtils.showShort("取消支付");
                break;
            default:
                break;
        }

    }

    /**
     * Used for status-11 orders. It enables paying without a countdown and shows the estimated
     * shipping time as the deadline.
     */
    private void getOrderdetail2(String id){
        Observable observable = ApiUtils.getApi().getOrderDetail2(id)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OredrDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OredrDetailBean> result) {
                if (result != null && result.getData() != null) {
                    ispay = true;
                    // This local variable hides the field, so the orderdata field keeps the object
                    // from getOrderDetail that huidiao later uses.
                    OredrDetailBean orderdata = result.getData();
                    tv_time.setText(orderdata.getEstimatedShippingTime()+" 前支付尾款");
                    buttonPayfor.setBackgroundResource(R.drawable.shape_payforbutton);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
