/*
 * Shows the order-confirmation page for the cart items passed in the fragment arguments, and
 * submits them as an order. initData binds the items to a grid, shows a locally summed price, then
 * requests the server price, the user's addresses and the usable coupons, and wires the switch.
 * The address, coupon and submit inputs arrive as EventBus events, so the fragment registers in
 * initData and unregisters in onDestroy. A coupon change, an invoice toggle or a switch toggle
 * each calls getPrice again. CreateOrder needs a time slot, an address and a received price before
 * it posts the order; it then opens payment with the server subtotal.
 */
package dpeg.com.user.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.activity.ChoiceCouponActvity;
import dpeg.com.user.activity.ChoicePathActivity;
import dpeg.com.user.activity.CreateOrderActivity;
import dpeg.com.user.activity.PayForMangerActivity;
import dpeg.com.user.adpater.OrderGoodsAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.AddressListBean;
import dpeg.com.user.bean.CreateOrderBean;
import dpeg.com.user.bean.GoodsPriceBean;
import dpeg.com.user.bean.RedPackerBean;
import dpeg.com.user.bean.ShopingCarBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.event.CouponEvent;
import dpeg.com.user.event.OrderPriceEvent;
import dpeg.com.user.event.SubmitOrderEvent;
import dpeg.com.user.event.UpdateShopingCarEvent;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.view.ChoiceTimeDialog;
import dpeg.com.user.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared state: listdata, event, coupon, choicetime and price are filled by taps, events and
 * network replies, and CreateOrder reads all of them.
 */
public class CreateOrderFragment1 extends BaseFragment {
    @BindView(R.id.gridview_ordergoods)
    MyGridView gridview_ordergoods;
    @BindView(R.id.tv_nameandrpath)
    TextView tvNameandrpath;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.edi_inputcontent)
    EditText ediInputcontent;
    @BindView(R.id.tv_allprice)
    TextView tvAllprice;
    @BindView(R.id.tv_yunefei)
    TextView tvYunefei;
    @BindView(R.id.tv_choicetime)
    TextView tvChoicetime;
    @BindView(R.id.tv_redpack)
    TextView tvRedpack;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_xiaoji)
    TextView tvXiaoji;
    @BindView(R.id.tv_goodsnumber)
    TextView tv_goodsnumber;
    @BindView(R.id.switvhview)
    SwitchView switvhview;
    @BindView(R.id.check_box)
    CheckBox check_box;
    @BindView(R.id.tv_deleteredpicker)
    TextView tv_deleteredpicker;
    /**
     * Adapter over listdata that renders the ordered goods in the grid.
     */
    private OrderGoodsAdpater madpater;
    /**
     * Replaced in initData by the argument list; its ids are sent as cartIds by both getPrice and
     * CreateOrder.
     */
    private List<ShopingCarBean> listdata = new ArrayList<>();
    private String redpackid = "";  //优惠券ID
    /**
     * Delivery address in use, set by updatePath or by the default entry from getAddressList;
     * while it is null CreateOrder stops.
     */
    private AddressListBean event = null;
    /**
     * Built on the first tap of the time row and reused after that, so its listener is created
     * only once.
     */
    private ChoiceTimeDialog choiceTimeDialog = null;
    /**
     * Stays -1 until a slot in the dialog is accepted; CreateOrder refuses to run while it is -1.
     */
    private int choicetime = -1;   //选择的时间段
    /**
     * Set only by a CouponEvent with position 0 and cleared by deleterredpicker; when it is
     * present its id is sent as couponId.
     */
    private RedPackerBean coupon = null;    //优惠券
    /**
     * Last successful price reply; its subtotal becomes the amount handed to the payment screen.
     */
    private GoodsPriceBean price = null;

    @Override
    public View initView(Context context) {
        // Inflates without a parent, so the layout's root layout params are not applied.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_createorder1, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before any request starts, so address, coupon and submit events reach the
        // @Subscribe methods below.
        EventBus.getDefault().register(this);
        // A missing "intent_data" entry gives null here, and listdata.size() below would then
        // throw.
        listdata = (List<ShopingCarBean>) getArguments().getSerializable("intent_data");
        madpater = new OrderGoodsAdpater(mContext, listdata);
        gridview_ordergoods.setAdapter(madpater);
        // Local sum of (special price if set, else price) × number. Example: 3.5 × 2 plus a
        // special price of 1.2 × 1 gives 8.1999… because new BigDecimal(1.2) is inexact; rounding
        // to scale 2 HALF_UP shows "8.2".
        BigDecimal all_price = new BigDecimal(0d);
        if (listdata.size() > 0) {
            for (ShopingCarBean b : listdata) {
                double temp_price = b.getSpecialPrice() != null ? b.getSpecialPrice() : b.getPrice();
                BigDecimal prices = new BigDecimal(temp_price).multiply(new BigDecimal(b.getNumber()));
                all_price = all_price.add(prices);
            }
            // A zero total leaves the label as laid out; getPrice later overwrites this text with
            // the server total, prefixed with ¥.
            if (all_price.doubleValue() > 0) {
                tvAllprice.setText(all_price.setScale(2, RoundingMode.HALF_UP).doubleValue() + "");
            }


        }
        // These three requests are independent, so their replies may arrive in any order.
        getPrice();
        getAddressList();
        getCouponListDat();
        initevent();

    }

    @OnClick({R.id.lin_choicepath, R.id.lin_choicetime, R.id.lin_choiceredpack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_choicepath: //选择地址
                ChoicePathActivity.startactivity(mContext);
                break;
            case R.id.lin_choicetime://选择时间
                if (choiceTimeDialog == null) {
                    choiceTimeDialog = new ChoiceTimeDialog(mContext, new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The current hour (0–23) decides whether today's slots may still be
                            // chosen.
                            Date date = new Date();
                            int xiaoshi = date.getHours();
                            Log.e("xiaoshi", xiaoshi + "");
                            int time = choiceTimeDialog.getTime();
                            switch (time) {
                                case 1:  //今天上午


                                    // This morning's slot is refused from 12:00 on; the toast and
                                    // return leave the dialog open and choicetime unchanged.
                                    if (xiaoshi > 11) {
                                        ToastUtils.showShort("当前时间不可配送");
                                        return;
                                    }
                                    tvChoicetime.setText("今天 7:30-12:00");

                                    break;
                                case 2:   //午后
                                    // This afternoon's slot is refused from 19:00 on, for example
                                    // at hour 19, with the same early return.
                                    if (xiaoshi > 18) {
                                        ToastUtils.showShort("当前时间不可配送");
                                        return;
                                    }
                                    tvChoicetime.setText("今天 13:00-18:30");
                                    break;
                                case 3:   //明天上午
                                    tvChoicetime.setText("明天 7:30-12:00");
                                    break;
                                case 4:   //明天午后
                                    tvChoicetime.setText("明天 13:00-18:30");
                                    break;

                            }
                            // Reached only after a slot passes its check; the label text set above
                            // is what CreateOrder sends as serviceTime.
                            choicetime = choiceTimeDialog.getTime();
                            choiceTimeDialog.dismiss();
                        }
                    });
                }
                choiceTimeDialog.show();
                break;
            case R.id.lin_choiceredpack:  //获取选择优惠券
                // updateCoupon accepts only CouponEvents whose position is 0, the same value
                // passed here.
                ChoiceCouponActvity.startactivity(mContext, 0);
                break;
            default:
                break;
        }
    }
    private void initevent() {
        // Both directions set the switch state and request the price again; the switch state
        // itself is not put into the price request.
        switvhview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                switvhview.setOpened(true);
                getPrice();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switvhview.setOpened(false);
                getPrice();
            }
        });
    }

    /**
     * Sends the cart ids, an optional couponId and the invoice flag. A reply fills the count,
     * totals and freight, stores price and posts OrderPriceEvent for page 0.
     */
    private void getPrice() {
        List<String> listcarId = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            listcarId.add(listdata.get(i).getId());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", listcarId);
        if (coupon != null) {
            map.put("couponId", coupon.getId());
        }

        map.put("invoice", check_box.isChecked());
        Observable observable = ApiUtils.getApi().getShopingPrice(map)
                .compose(RxHelper.<StatusCode<GoodsPriceBean>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<GoodsPriceBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<GoodsPriceBean> dataStatusCode) {
                if (dataStatusCode != null) {
                    if (dataStatusCode.getData() != null) {
                        tv_goodsnumber.setText("共" + dataStatusCode.getData().getTotalNumber() + "件商品");
                        tvAllprice.setText("¥" + dataStatusCode.getData().getTotalPrice());
                        tvXiaoji.setText("¥" + dataStatusCode.getData().getSubtotal());
                        // A null or zero freight leaves the freight label as it was.
                        if (dataStatusCode.getData().getFreight() != null && dataStatusCode.getData().getFreight() > 0) {
                            tvYunefei.setText("¥" + dataStatusCode.getData().getFreight());
                        }
                        // Stored so that CreateOrder can proceed and can pass the subtotal to
                        // payment.
                        price = dataStatusCode.getData();
                        EventBus.getDefault().post(new OrderPriceEvent(dataStatusCode.getData(), 0));
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePath(AddressListBean event) {
        this.event = event;
        if (event != null) {
            tvNameandrpath.setText(event.getConsignee() + "  " + event.getPhone());
            address.setText(event.getAddress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCoupon(CouponEvent event) {
        // Events with any other position are ignored; the price is requested again with the new
        // coupon.
        if (event != null && event.getPosition() == 0) {
            coupon = event.getData();
            tv_deleteredpicker.setVisibility(View.VISIBLE);
            getPrice();
            tvRedpack.setText("已选择优惠券");
        }
    }

    @OnClick(R.id.tv_deleteredpicker)
    public void deleterredpicker() {
        coupon = null;
        getPrice();
        tvRedpack.setText("请选择优惠券");
        tv_deleteredpicker.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitdata(SubmitOrderEvent event) {
        // Only page position 0 submits through this fragment.
        if (event.getPageposition() == 0) {
            CreateOrder();
        }
    }


    /**
     * Picks the entry flagged as default; if several are flagged the last one wins, and if none is
     * flagged the current address stays. A reply that arrives after updatePath replaces that
     * choice with the default.
     */
    private void getAddressList() {
        Observable observable = ApiUtils.getApi().getAddreessList()
                .compose(RxHelper.<StatusCode<List<AddressListBean>>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<AddressListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<AddressListBean>> dataStatusCode) {
                if (dataStatusCode != null) {
                    List<AddressListBean> list = dataStatusCode.getData();
                    if (list != null && list.size() > 0) {
                        for (AddressListBean b : list) {
                            if (b.isIsDefault()) {
                                event = b;
                                tvNameandrpath.setText(b.getConsignee() + "  " + b.getPhone());
                                address.setText(b.getAddress() + "");
                            }
                        }
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    @OnClick({R.id.tv_nendpiao, R.id.lin_needpiao, R.id.check_box})
    public void choicepiao(View view) {
        if (view != check_box) check_box.setChecked(!check_box.isChecked());  // 复选框点击时已自己切换
        // Each of the three click targets ends with a price request carrying the new invoice flag.
        getPrice();
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponListDat() {
        // Only the label changes, and only when the list is non-empty; the coupons themselves are
        // not kept.
        Observable observable = ApiUtils.getApi().getworkablelist(1, 100000)
                .compose(RxHelper.<StatusCode<List<RedPackerBean>>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RedPackerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<RedPackerBean>> dataStatusCode) {
                if (dataStatusCode != null) {
                    if (dataStatusCode.getData() != null && dataStatusCode.getData().size() > 0) {
                        tvRedpack.setText("请选择");
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so no events are delivered to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 生成订单
     */
    private void CreateOrder() {
        // These checks run before the order request; each shows a toast and stops. Without a price
        // reply there is no amount for payment, so the price is asked for again.
        if (choicetime == -1) {
            ToastUtils.showShort("请选择送达时间");
            return;
        }
        if (event == null) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        if (price == null) {
            ToastUtils.showShort("正在获取价格，请稍后再试");
            getPrice();
            return;
        }
        List<String> listcarId = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            listcarId.add(listdata.get(i).getId());
        }
        // Same body as getPrice plus delivery type 0, the address id, the slot label text and the
        // trimmed remark.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", listcarId);
        if (coupon != null) {
            map.put("couponId", coupon.getId());
        }
        map.put("invoice", check_box.isChecked());
        map.put("deliveryType", 0);
        map.put("frozenAddressId", event.getId());  //冻结地址ID
        // The slot is sent as its label text, for example "明天 7:30-12:00", not as the choicetime
        // number.
        map.put("serviceTime", tvChoicetime.getText().toString().trim());
        map.put("remark", ediInputcontent.getText().toString().trim());
        Observable observable = ApiUtils.getApi().Createorder(map)
                .compose(RxHelper.<StatusCode<CreateOrderBean>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CreateOrderBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<CreateOrderBean> dataStatusCode) {
                if (dataStatusCode != null) {
                    if (dataStatusCode.getData() != null) {
                        // The amount comes from the last price reply, not from this order reply.
                        PayForMangerActivity.startactivity(mContext, dataStatusCode.getData().getOrderNo(), "" + price.getSubtotal(), dataStatusCode.getData().getOrderId());
                        //关闭订单确认页面
                        ActivityUtils.finishActivity(CreateOrderActivity.class);
                        //通知更新购物车
                        EventBus.getDefault().post(new UpdateShopingCarEvent());
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }


}
