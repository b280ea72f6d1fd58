/*
 * Builds the second order-confirmation page, for store pickup. It shows the cart items and a local
 * total, asks the server for the price and for pickup points, and puts the chosen point on an
 * embedded map. Price, coupon and pickup state live in fields that several paths rewrite: network
 * replies, EventBus events from picker screens, and the invoice and switch controls. Each change
 * of coupon or invoice asks for the price again. An order is only sent on a SubmitOrderEvent for
 * page 1, and only after a pickup point and a price reply are both present.
 */
package dpeg.com.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.utils.ContextUtil;

import dpeg.com.user.R;
import dpeg.com.user.activity.ChoiceCouponActvity;
import dpeg.com.user.activity.ChoiceLogistActivity;
import dpeg.com.user.activity.CreateOrderActivity;
import dpeg.com.user.activity.PayForMangerActivity;
import dpeg.com.user.adpater.OrderGoodsAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.CreateOrderBean;
import dpeg.com.user.bean.GoodsPriceBean;
import dpeg.com.user.bean.LngLat;
import dpeg.com.user.bean.PathZTBean;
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
import dpeg.com.user.until.CoodinateCovertor;
import dpeg.com.user.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateOrderFragment2 extends BaseFragment {
    @BindView(R.id.gridview_ordergoods)
    MyGridView gridview_ordergoods;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_goodsnumber)
    TextView tvGoodsnumber;
    @BindView(R.id.edi_inputcontent)
    EditText ediInputcontent;
    @BindView(R.id.tv_allprice)
    TextView tvAllprice;
    @BindView(R.id.tv_redpack)
    TextView tvRedpack;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.switvhview)
    SwitchView switvhview;
    @BindView(R.id.tv_xiaoji)
    TextView tvXiaoji;
    @BindView(R.id.check_box)
    CheckBox check_box;
    @BindView(R.id.tv_deleteredpicker)
    TextView tv_deleteredpicker;
    /**
     * Not bound by annotation; onCreate looks it up by hand because the map needs its own onCreate
     * with the saved state.
     */
    TextureMapView mapView;
    private String redpackid = "";
    private OrderGoodsAdpater madpater;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Last price reply from the server; CreateOrder refuses to submit while it is null and takes
     * the payment subtotal from it.
     */
    private GoodsPriceBean price = null;
    /**
     * Chosen coupon; when not null its id goes into both the price request and the order request.
     */
    private RedPackerBean coupon = null;
    /**
     * Current pickup point, from the first server entry or from a posted PathZTBean; its position
     * string is read as "longitude,latitude".
     */
    private PathZTBean logs = null;
    /**
     * Replaced in initData by the "intent_data" argument; its ids are the cartIds sent in every
     * request.
     */
    private List<ShopingCarBean> listdata = new ArrayList<>();

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_creatorder2, null);
    }

    /**
     * Inflates and binds the layout here, before the view is needed, so that mapView exists when
     * the map's lifecycle calls start; init needs mapView to be created first.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
        this.mContentView = initView(mContext);
        this.mUnbinder = ButterKnife.bind(this, mContentView);
        mapView = mContentView.findViewById(R.id.map);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        init();

    }

    /**
     * Hides the zoom buttons and makes a map tap hand the pickup point to an outside map app.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // indexOf(",") > 0 needs a comma that is not the first character. For
                // "113.2,23.1", index 1 becomes the latitude 23.1 and index 0 the longitude 113.2.
                if (logs != null && !TextUtils.isEmpty(logs.getPosition()) && logs.getPosition().indexOf(",") > 0) {
                    String[] myposition = logs.getPosition().split(",");
                    LatLng sourceLatLng = new LatLng(Double.parseDouble(myposition[1]), Double.parseDouble(myposition[0]));
                    OpenMap(sourceLatLng.longitude, sourceLatLng.latitude, logs.getAddress());
                }
            }
        });
    }


    /**
     * Registers for EventBus here; onDestroy unregisters. It then starts the three requests that
     * fill in price, coupon label and pickup point.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        listdata = (List<ShopingCarBean>) getArguments().getSerializable("intent_data");
        madpater = new OrderGoodsAdpater(mContext, listdata);
        gridview_ordergoods.setAdapter(madpater);
        // Local total, shown until the server price arrives: the sum of specialPrice, or else
        // price, times number.
        BigDecimal dsecimal = new BigDecimal(0.0);
        if (listdata.size() > 0) {
            for (ShopingCarBean shopingCarBean : listdata) {
                BigDecimal secimalprice = new BigDecimal((shopingCarBean.getSpecialPrice() != null ? shopingCarBean.getSpecialPrice() : shopingCarBean.getPrice()).doubleValue());
                BigDecimal number = new BigDecimal(shopingCarBean.getNumber().longValue());
                dsecimal = dsecimal.add(secimalprice.multiply(number));
            }
            if (dsecimal.doubleValue() > 0) {
                // Rounded half-up to two places and then turned into a double, so a trailing zero
                // is lost. For example, 3.5×2 + 0.25×2 = 7.5 shows as "7.5". Nothing is written
                // when the total is 0 or less.
                tvAllprice.setText(dsecimal.setScale(2, RoundingMode.HALF_UP).doubleValue() + "");
            }
        }
        initevent();
        getPrice();
        getCouponListDat();
        getlogitsList();
    }

    /**
     * Opens the coupon picker, passing 1 so that updateCoupon can recognise the reply for this
     * page, or opens the pickup-point picker.
     */
    @OnClick({R.id.lin_choiceredpack, R.id.lin_choiepath})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_choiceredpack:
                ChoiceCouponActvity.startactivity(mContext, 1);
                break;
            case R.id.lin_choiepath:
                ChoiceLogistActivity.startactivity(mContext);
                break;
        }
    }

    /**
     * Each toggle sets the switch state explicitly and asks for the price again.
     */
    private void initevent() {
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
     * Sends the cart ids, the optional coupon id and the invoice flag. The reply updates the item
     * count and the total, stores price, and posts an OrderPriceEvent tagged with page 1.
     */
    private void getPrice() {
        List<Object> listparams = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            listparams.add(listdata.get(i).getId());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", listparams);
        if (coupon != null) {
            map.put("couponId", coupon.getId());
        }
        map.put("invoice", check_box.isChecked());


        Observable mobservable = ApiUtils.getApi().getShopingPrice(map).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mobservable, new ProgressSubscriber<GoodsPriceBean>(mContext) {
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            protected void _onNext(StatusCode<GoodsPriceBean> listStatusCode) {
                if (listStatusCode == null || listStatusCode.getData() == null) {
                    return;
                }
                tvGoodsnumber.setText("共" + listStatusCode.getData().getTotalNumber() + "件商品");
                // Overwrites the local total from initData, this time with a currency sign.
                tvAllprice.setText("¥" + listStatusCode.getData().getTotalPrice());
                price = listStatusCode.getData();
                EventBus.getDefault().post(new OrderPriceEvent(listStatusCode.getData(),1));
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Takes only the first pickup point in the reply as the default; an empty list leaves logs
     * null, so ordering stays blocked.
     */
    private void getlogitsList() {
        Observable mobservable = ApiUtils.getApi().getLogisticsList().compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mobservable, new ProgressSubscriber<List<PathZTBean>>(mContext) {
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            protected void _onNext(StatusCode<List<PathZTBean>> listStatusCode) {
                if (listStatusCode == null || listStatusCode.getData() == null) {
                    return;
                }
                if (listStatusCode.getData().size() > 0) {
                    PathZTBean bean = listStatusCode.getData().get(0);
                    if (!TextUtils.isEmpty(bean.getAddress())) {
                        tvPath.setText(bean.getAddress());
                    }
                    if (!TextUtils.isEmpty(listStatusCode.getData().get(0).getExtractTime())) {
                        tvTime.setText(listStatusCode.getData().get(0).getExtractTime());
                    }
                    if (!TextUtils.isEmpty(listStatusCode.getData().get(0).getPhone())) {
                        tvPhone.setText(listStatusCode.getData().get(0).getPhone());
                    }
                    logs = listStatusCode.getData().get(0);
                    setPath(logs);
                }
            }
        }, "", lifecycleSubject, false, true);
    }

    private void getCouponListDat() {
        // Asks for page 1 with a page size of 100000 so that every usable coupon comes back at
        // once. Only the label changes, and only when the list is not empty.
        Observable mobservable = ApiUtils.getApi().getworkablelist(1,100000).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mobservable, new ProgressSubscriber<List<RedPackerBean>>(mContext) {
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            protected void _onNext(StatusCode<List<RedPackerBean>> listStatusCode) {
                if (listStatusCode == null || listStatusCode.getData() == null) {
                    return;
                }
                if (listStatusCode.getData().size() > 0) {
                    tvRedpack.setText("请选择");
                }
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 获取物流
     *
     * @param pathBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePath(PathZTBean pathBean) {
        logs = pathBean;
        if (!TextUtils.isEmpty(logs.getAddress())) {
            tvPath.setText(logs.getAddress());
        }
        if (!TextUtils.isEmpty(logs.getExtractTime())) {
            tvTime.setText(logs.getExtractTime());
        }
        if (!TextUtils.isEmpty(logs.getPhone())) {
            tvPhone.setText(logs.getPhone());
        }
        setPath(logs);
    }

    /**
     * Only events with position 1 apply here, the value this page passes when it opens the coupon
     * picker. The price is then requested with the new coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCoupon(CouponEvent event) {
        if (event != null && event.getPosition() == 1) {
            coupon = event.getData();
            getPrice();
            tv_deleteredpicker.setVisibility(View.VISIBLE);
            tvRedpack.setText("已选择优惠券");
        }
    }

    /**
     * Unregisters the EventBus registration made in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Drops the coupon and asks for the price again without a couponId.
     */
    @OnClick(R.id.tv_deleteredpicker)
    public void deletrredpicker() {
        coupon = null;
        getPrice();
        tv_deleteredpicker.setVisibility(View.GONE);
        tvRedpack.setText("请选择优惠券");

    }

    /**
     * Does nothing unless the position holds a comma after its first character. The camera goes to
     * zoom 18 with a tilt of 30 and a bearing of 30; clear() removes the earlier markers so that
     * only the current point is marked.
     */
    private void setPath(PathZTBean logs) {
        if (!TextUtils.isEmpty(logs.getPosition()) && logs.getPosition().indexOf(",") > 0) {
            String[] myposition = logs.getPosition().split(",");
            LatLng sourceLatLng = new LatLng(Double.parseDouble(myposition[1]), Double.parseDouble(myposition[0]));
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(sourceLatLng, 18, 30, 30)));
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(sourceLatLng).
                    title(logs.getAddress()).
                    icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    .draggable(true));
        }

    }

    /**
     * Several pages can listen for this event; only page position 1 submits from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitdata(SubmitOrderEvent event) {
        if (event.getPageposition() == 1) {
            CreateOrder();
        }
    }

    private void CreateOrder() {
        // Without a pickup point or a price reply (the amount for payment) the order is not sent;
        // the price is asked for again.
        if (logs == null) {
            ToastUtils.showShort("请选择自提门店");
            return;
        }
        if (price == null) {
            ToastUtils.showShort("正在获取价格，请稍后再试");
            getPrice();
            return;
        }
        List<Object> listparams = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            listparams.add(listdata.get(i).getId());
        }
        // Same keys as getPrice, plus delivery type 1, the pickup point id and the trimmed remark.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", listparams);
        if (coupon != null) {
            map.put("couponId", coupon.getId());
        }
        map.put("invoice", check_box.isChecked());
        map.put("deliveryType", 1);
        map.put("agentAddressId", logs.getId());
        map.put("remark", ediInputcontent.getText().toString().trim());


        Observable mobservable = ApiUtils.getApi().Createorder(map).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mobservable, new ProgressSubscriber<CreateOrderBean>(mContext) {
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            protected void _onNext(StatusCode<CreateOrderBean> listStatusCode) {
                if (listStatusCode == null || listStatusCode.getData() == null) {
                    return;
                }
                // Opens payment with the order number, the subtotal from the last price reply and
                // the order id, then closes the order activity and posts an event to refresh the
                // cart.
                PayForMangerActivity.startactivity(mContext, listStatusCode.getData().getOrderNo(), price.getSubtotal() + "", listStatusCode.getData().getOrderId());
                ActivityUtils.finishActivity(CreateOrderActivity.class);
                EventBus.getDefault().post(new UpdateShopingCarEvent());
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * A tap on the check box has already toggled it. The two label views toggle it by hand, so
     * every path ends with one change before the price is asked for again.
     */
    @OnClick({R.id.check_box, R.id.lin_needpiao, R.id.tv_nendpiao})
    public void choicepiao(View view) {
        if (view != check_box) check_box.setChecked(!check_box.isChecked());  // 复选框点击时已自己切换
        getPrice();
    }

    /**
     * 判断是否安装了指定应用
     *
     * @param packageName 需要判断的 包名
     * @return true 安装 ，false  未安装
     */
    private boolean isInstalled(String packageName) {
        // Linear scan of every installed package that logs each name; it returns true on the first
        // exact match.
        PackageManager manager = mContext.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if (null == pkgList) {
            return false;
        }
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            Log.e("messagepackages:", pI.packageName);
            if (pI.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用已安装的地图应用（高德、百度、腾讯）打开并标记位置
     *
     * @param dlon 经度
     * @param dlat 纬度
     */
    private void OpenMap(double dlon, double dlat, String name) {
        try {
            if (!TextUtils.isEmpty(dlat + "") && !TextUtils.isEmpty(dlon + "") && !TextUtils.isEmpty(name)) {
                if (isInstalled("com.autonavi.minimap")) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // The name is URI-encoded so that spaces or separators in it cannot break the
                    // query string.
                    stringBuffer.append("androidamap://viewMap?sourceApplication=").append("amap")
                            .append("&lat=").append(dlat)
                            .append("&lon=").append(dlon)
                            .append("&poiname=").append(Uri.encode(name))
                            .append("&dev=").append(0);

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
                    Log.e("测试", stringBuffer.toString());
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                } else if (isInstalled("com.baidu.BaiduMap")){
                    LngLat lngLat = CoodinateCovertor.bd_encrypt(new LngLat(dlon, dlat));
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/marker?location=" + lngLat.getLantitude() + "," + lngLat.getLongitude() + "&title=" + Uri.encode(name) + "&coord_type= bd09ll&traffic=on&src=" + ContextUtil.getPackageName()));
                    startActivity(intent);
                }else if (isInstalled("com.tencent.map")){
                    // 加载地图，并在地图中添加一个Marker
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("qqmap://map/marker?marker=" + dlat + "," + dlon + ";title=" + Uri.encode(name) + "&referer=YOUR_QQMAP_KEY"));
                    startActivity(intent);
                }
            } else if (TextUtils.isEmpty(name)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
