/*
 * Builds the checkout screen for an existing order, whose id comes from the fragment argument
 * "intent_data", and submits that order. initData registers with EventBus and starts four
 * independent requests: the goods list, the price, the addresses and the order detail. Their
 * callbacks fill the views and the shared fields list_goods, price and event in whatever order the
 * responses arrive. The delivery-slot picker, the address events received by updatePath and the
 * invoice switch add more state, and toggling the switch requests the price again. A
 * SubmitOrderYFEvent with paytype 0 runs CreateOrder, which posts the order and opens the payment
 * screen.
 */
package dpeg.com.user.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.activity.ChoicePathActivity;
import dpeg.com.user.activity.PayForMangerActivity;
import dpeg.com.user.activity.PayForYforderActivity;
import dpeg.com.user.adpater.YFGoodsBaseAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.AddressListBean;
import dpeg.com.user.bean.CreateOrderBean;
import dpeg.com.user.bean.OredrDetailBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.YFGoodsBean;
import dpeg.com.user.bean.YFGoodsPriceBean;
import dpeg.com.user.event.SubmitOrderYFEvent;
import dpeg.com.user.event.UpdateShopingCarEvent;
import dpeg.com.user.event.YFOrderPriceEvent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayforYForderFragmnet extends BaseFragment {
    @BindView(R.id.tv_nameandrpath)
    TextView tvNameandrpath;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_goodsnumber)
    TextView tvGoodsnumber;
    @BindView(R.id.tv_allprice)
    TextView tvAllprice;
    @BindView(R.id.gridview_ordergoods)
    MyGridView gridviewOrdergoods;
    @BindView(R.id.tv_handsale)
    TextView tvHandsale;
    @BindView(R.id.tv_banlance)
    TextView tvBanlance;
    @BindView(R.id.tv_yunefei)
    TextView tvYunefei;
    @BindView(R.id.edi_inputcontent)
    EditText ediInputcontent;
    @BindView(R.id.tv_xiaoji)
    TextView tvXiaoji;
    @BindView(R.id.tv_choicetime)
    TextView tvChoicetime;
    @BindView(R.id.lin_choicetime)
    LinearLayout linChoicetime;
    @BindView(R.id.tv_redpack)
    TextView tvRedpack;
    @BindView(R.id.lin_choiceredpack)
    LinearLayout linChoiceredpack;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.switvhview)
    SwitchView switvhview;
    @BindView(R.id.lin_dingj)
    LinearLayout linDingj;
    @BindView(R.id.lin_weikuan)
    LinearLayout linWeikuan;
    @BindView(R.id.view_handsel)
    View viewHandsel;
    @BindView(R.id.view_banlance)
    View viewBanlance;
    /**
     * The adapter is given this same list instance, so getGoodsList refills it in place instead of
     * replacing it, and then notifies the adapter.
     */
    private List<YFGoodsBean> list_goods = new ArrayList<>();
    private String orderid;
    private String ordernum;
    private YFGoodsBaseAdpater madapter;
    /**
     * Address used for frozenAddressId on submit; it is set either by updatePath or by the default
     * entry found in getAddressList, and CreateOrder refuses to run while it is null.
     */
    private AddressListBean event = null;
    private ChoiceTimeDialog choiceTimeDialog = null;
    /**
     * Stays -1 until the slot row is first tapped; after that it holds the value returned by the
     * dialog, 1 to 4 for the labelled slots.
     */
    private int choicetime = -1;
    /**
     * Null until the first successful price response; each later response replaces it, so it
     * follows the latest invoice setting.
     */
    private YFGoodsPriceBean price = null;

    @Override
    public View initView(Context mContext) {
        // Inflates with the field mContext rather than the parameter, and with a null root, so the
        // layout is not attached here.
        return LayoutInflater.from(this.mContext).inflate(R.layout.fragment_createorder1, null);
    }

    @OnClick({R.id.lin_choicepath, R.id.lin_choicetime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_choicepath:
                ChoicePathActivity.startactivity(mContext);
                break;
            case R.id.lin_choicetime:
                // The dialog is built once and reused on later taps. The first tap already picks
                // slot 1 and its label, so after any tap the -1 check in CreateOrder no longer
                // blocks submission, even if the dialog is dismissed without a choice.
                if (choiceTimeDialog == null) {
                    choicetime = 1;
                    tvChoicetime.setText("今天 7:30-12:00");
                    choiceTimeDialog = new ChoiceTimeDialog(mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the values 1 to 4 change the label. Any other value is still
                            // stored in choicetime, and the label keeps its previous text.
                            choicetime = choiceTimeDialog.getTime();
                            switch (choicetime) {

                                case 1:
                                    tvChoicetime.setText("今天 7:30-12:00");
                                    break;
                                case 2:
                                    tvChoicetime.setText("今天 13:00-18:30");
                                    break;
                                case 3:
                                    tvChoicetime.setText("明天 7:30-12:00");
                                    break;
                                case 4:
                                    tvChoicetime.setText("明天 13:00-18:30");
                                    break;

                            }
                            choiceTimeDialog.dismiss();
                        }
                    });
                }
                choiceTimeDialog.show();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration must come before the requests so that address and submit events reach this
        // fragment; onDestroy undoes it.
        EventBus.getDefault().register(this);
        orderid = getArguments().getString("intent_data");
        ordernum = getArguments().getString("intent_type");
        // The red-pack row is always hidden on this screen.
        linChoiceredpack.setVisibility(View.GONE);
        madapter = new YFGoodsBaseAdpater(mContext, list_goods);
        gridviewOrdergoods.setAdapter(madapter);
        // The four requests below run independently, with no ordering between their callbacks.
        initevent();
        getGoodsList();
        getprice();
        getAddressList();
        getOrderdetail2(orderid);
    }


    private void initevent() {
        switvhview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The explicit setOpened makes the switch state final before getprice reads
                // isOpened(), so the new quote reflects the invoice choice.
                switvhview.setOpened(true);
                getprice();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switvhview.setOpened(false);
                getprice();
            }
        });
    }

    private void getGoodsList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderid);
        Observable<StatusCode<List<YFGoodsBean>>> observable
                = ApiUtils.getApi().getyfGoodsList(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<YFGoodsBean>>(mContext) {

            @Override
            protected void _onNext(StatusCode<List<YFGoodsBean>> statusCode) {
                // The list is cleared before the data is checked, so a response with no items
                // empties the grid.
                list_goods.clear();
                if (statusCode != null) {
                    if (statusCode.getData().size() > 0) {
                        list_goods.addAll(statusCode.getData());
                    }
                }
                madapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void getprice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderid);
        // The invoice flag changes the quote, which is why the switch listener requests it again
        // on every toggle.
        map.put("invoice", switvhview.isOpened());
        Observable<StatusCode<YFGoodsPriceBean>> observable
                = ApiUtils.getApi().getYFgoodsPrice(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<YFGoodsPriceBean>(mContext) {

            @Override
            protected void _onNext(StatusCode<YFGoodsPriceBean> statusCode) {
                tvGoodsnumber.setText("共" + statusCode.getData().getTotalNumber() + "件商品");
                tvAllprice.setText("¥" + statusCode.getData().getTotalPrice());
                tvXiaoji.setText("¥" + statusCode.getData().getSubtotal());
                // Freight is written only when it is non-null and positive, so a quote with zero
                // freight leaves whatever text the label already had, for example the freight from
                // an earlier quote.
                if (statusCode.getData().getFreight() != null) {
                    if (statusCode.getData().getFreight() > 0) {
                        tvYunefei.setText("¥" + statusCode.getData().getFreight());
                    }
                }
                // Kept for CreateOrder, which reads price.getSubtotal() after a successful submit.
                // CreateOrder sends nothing until a price response has arrived, and asks again.
                price = statusCode.getData();
                // Sends the same price bean to any subscriber of YFOrderPriceEvent.
                EventBus.getDefault().post(new YFOrderPriceEvent(statusCode.getData(), 0));

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePath(AddressListBean event) {
        // The field is assigned before the null check, so a null argument clears the selected
        // address while the labels keep their old text.
        this.event = event;
        if (event != null) {
            String nameandphone = event.getConsignee() + "  " + event.getPhone();
            tvNameandrpath.setText(nameandphone);
            address.setText(event.getAddress());
        }
    }

    private void getAddressList() {
        Observable<StatusCode<List<AddressListBean>>> observable
                = ApiUtils.getApi().getAddreessList()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<AddressListBean>>(mContext) {

            @Override
            protected void _onNext(StatusCode<List<AddressListBean>> addressBeanStatusCode) {
                if (addressBeanStatusCode != null) {
                    if (addressBeanStatusCode.getData() != null) {
                        if (addressBeanStatusCode.getData().size() > 0) {
                            // Every entry is scanned, so when several are flagged as default the
                            // last one wins. When none is flagged, event keeps its earlier value.
                            // A default found here replaces an address already picked through
                            // updatePath if this response arrives later.
                            for (AddressListBean bean : addressBeanStatusCode.getData()) {
                                if (bean.isIsDefault()) {
                                    event = bean;
                                    tvNameandrpath.setText(bean.getConsignee() + "  " + bean.getPhone());
                                    address.setText("" + bean.getAddress());
                                }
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

    /**
     * Order of checks: delivery slot first, then address, then price, so only one toast shows per
     * attempt. deliveryType is always 0 here.
     */
    private void CreateOrder() {
        if (choicetime == -1) {
            ToastUtils.showShort("请选择送达时间");
            return;
        }
        if (event == null) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        // Because a new request is started before returning, tapping submit again once the quote
        // has arrived goes through.
        if (price == null) {
            ToastUtils.showShort("正在获取价格，请稍后再试");
            getprice();
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderid);
        map.put("invoice", switvhview.isOpened());
        map.put("deliveryType", 0);
        map.put("frozenAddressId", event.getId());
        // The server receives the visible slot label, for example "今天 7:30-12:00" for slot 1, not
        // the numeric choicetime.
        map.put("serviceTime", tvChoicetime.getText().toString().trim());
        map.put("remark", ediInputcontent.getText().toString().trim());
        Observable<StatusCode<CreateOrderBean>> observable
                = ApiUtils.getApi().submitdata(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CreateOrderBean>(mContext) {

            @Override
            protected void _onNext(StatusCode<CreateOrderBean> bean) {
                if (bean != null) {
                    if (bean.getData() != null) {
                        // The amount passed on is the quoted subtotal turned into text, not the
                        // balance that getOrderdetail2 may have written into tvXiaoji. The
                        // checkout activity is then finished and a cart refresh is broadcast.
                        PayForMangerActivity.startactivity(mContext, bean.getData().getOrderNo(), price.getSubtotal() + "", bean.getData().getOrderId());
                        ActivityUtils.finishActivity(PayForYforderActivity.class);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitdata(SubmitOrderYFEvent event) {
        // Only paytype 0 submits from this fragment; other values are ignored here.
        if (event.getPaytype() == 0) {
            CreateOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; without it EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private void getOrderdetail2(String id) {
        Observable<StatusCode<OredrDetailBean>> observable
                = ApiUtils.getApi().getOrderDetail2(id)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OredrDetailBean>(mContext) {

            @Override
            protected void _onNext(StatusCode<OredrDetailBean> bean) {
                if (bean != null) {
                    if (bean.getData() != null) {
                        // The deposit and balance rows and their views are shown only once detail
                        // data arrives.
                        linDingj.setVisibility(View.VISIBLE);
                        linWeikuan.setVisibility(View.VISIBLE);
                        viewHandsel.setVisibility(View.VISIBLE);
                        viewBanlance.setVisibility(View.VISIBLE);
                        tvHandsale.setText("￥" + bean.getData().getHandsel());
                        tvBanlance.setText("￥" + bean.getData().getBalance());
                        // getprice also writes tvXiaoji, so the label shows whichever of the two
                        // responses lands last: the quoted subtotal or this balance.
                        tvXiaoji.setText("￥" + bean.getData().getBalance());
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
