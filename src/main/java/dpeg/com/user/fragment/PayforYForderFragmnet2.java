/*
 * Drives a pickup-in-store checkout screen for one existing order. When data setup runs, it fires
 * four independent requests: the goods list, the price, the pickup points and the order's deposit
 * detail. Each request fills its own part of the layout when it returns. The chosen pickup point
 * is kept in logs and the latest price in price; responses and bus events write both, and
 * CreateOrder reads both later. Submission arrives as a SubmitOrderYFEvent with pay type 1 rather
 * than a button here, and success hands off to the payment screen. The embedded map marks the
 * chosen point, and tapping the map opens it in an installed navigation app.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.utils.ContextUtil;

import dpeg.com.user.R;
import dpeg.com.user.activity.ChoiceLogistActivity;
import dpeg.com.user.activity.PayForMangerActivity;
import dpeg.com.user.activity.PayForYforderActivity;
import dpeg.com.user.adpater.YFGoodsBaseAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.CreateOrderBean;
import dpeg.com.user.bean.LngLat;
import dpeg.com.user.bean.OredrDetailBean;
import dpeg.com.user.bean.PathZTBean;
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
import dpeg.com.user.until.CoodinateCovertor;
import dpeg.com.user.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayforYForderFragmnet2 extends BaseFragment {
    /**
     * Order id read from the fragment arguments under intent_data. It is sent as orderId in the
     * goods, price and submit requests and is passed directly to the detail request.
     */
    private String orderid="";
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.gridview_ordergoods)
    MyGridView gridviewOrdergoods;
    @BindView(R.id.tv_goodsnumber)
    TextView tvGoodsnumber;
    @BindView(R.id.edi_inputcontent)
    EditText ediInputcontent;
    @BindView(R.id.tv_allprice)
    TextView tvAllprice;
    @BindView(R.id.tv_redpack)
    TextView tvRedpack;
    @BindView(R.id.lin_choiceredpack)
    LinearLayout linChoiceredpack;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.switvhview)
    SwitchView switvhview;
    @BindView(R.id.tv_xiaoji)
    TextView tvXiaoji;
    @BindView(R.id.tv_handsale)
    TextView tvHandsale;
    @BindView(R.id.lin_dingj)
    LinearLayout linDingj;
    @BindView(R.id.view_handsel)
    View viewHandsel;
    @BindView(R.id.tv_banlance)
    TextView tvBanlance;
    @BindView(R.id.lin_weikuan)
    LinearLayout linWeikuan;
    @BindView(R.id.view_banlance)
    View viewBanlance;
    /**
     * Same R.id.map view as the bound map field. Every map lifecycle forward and the getMap call
     * go through this reference.
     */
    TextureMapView mapView;
    private YFGoodsBaseAdpater madapter;
    /**
     * Shared with madapter by reference. Responses change this list in place and then notify the
     * adapter; they never replace it.
     */
    private List<YFGoodsBean> list_goods = new ArrayList<>();
    private AMap aMap;
    /**
     * Last successful price response, null until getprice first succeeds. CreateOrder refuses to
     * submit while it is null and passes its subtotal to the payment screen.
     */
    private YFGoodsPriceBean price=null;
    private String ordernum;

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_creatorder2, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated and bound here so that mapView exists before init runs.
        // TextureMapView needs onCreate(savedInstanceState) before its map is used, so init comes
        // last.
        mContext = getActivity();
        mContentView=initView(mContext);
        mUnbinder= ButterKnife.bind(this,mContentView);
        mapView = mContentView.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; updatePath and submitdata only receive
        // events while registered.
        EventBus.getDefault().register(this);
        // The arguments bundle must be set with these keys before the fragment starts; if
        // getArguments() is null, this line throws.
        orderid=getArguments().getString("intent_data");
        ordernum=getArguments().getString("intent_type");
        linChoiceredpack.setVisibility(View.GONE);
        madapter=new YFGoodsBaseAdpater(mContext,list_goods);
        gridviewOrdergoods.setAdapter(madapter);
        // These requests may finish in any order. Each one only touches its own views, except that
        // CreateOrder later reads the price and logs they set.
        getGoodsList();
        getprice();
        getlogitsList();
        getOrderdetail2(orderid);
        initevent();
    }

    private void init() {
        // The null check keeps the same map instance if init runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The tapped location itself is ignored: any tap opens the selected pickup point in an
        // outside app, and does nothing until logs has a usable position.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // indexOf(",")>0 requires a comma that is not the first character, so some
                // longitude text comes before it.
                if(logs!=null&&!TextUtils.isEmpty(logs.getPosition())&&logs.getPosition().indexOf(",")>0) {
                    // position is stored as "longitude,latitude"
                    String[] split = logs.getPosition().split(",");
                    // Example: "113.32,23.13" gives split[0]=113.32 as longitude and
                    // split[1]=23.13 as latitude, so LatLng(23.13, 113.32).
                    LatLng latLng2= new LatLng(Double.parseDouble(split[1]),Double.parseDouble(split[0]));
                    double plongitude=latLng2.longitude;
                    double platitude=latLng2.latitude;
                    OpenMap(plongitude, platitude,logs.getAddress());

                }
                }
        });
    }

    private void initevent() {
        // Toggling the invoice switch re-requests the price, because getprice sends
        // switvhview.isOpened() as the invoice flag and the totals depend on it.
        switvhview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The state is set explicitly so that isOpened() already reports the new value
                // when getprice reads it.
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
        HashMap<String,Object> map=new HashMap<>();
        map.put("orderId",orderid);
        Observable sub = ApiUtils.getApi().getyfGoodsList(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(sub, new ProgressSubscriber<List<YFGoodsBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<YFGoodsBean>> statusCode) {
                // The list is cleared before the size check, so an empty result empties the grid
                // and a repeated call never duplicates rows.
                list_goods.clear();
                if(statusCode!=null&&statusCode.getData().size()>0){
                    list_goods.addAll(statusCode.getData());
                }
                madapter.notifyDataSetChanged();
            }
            @Override
            protected void _onError(String messsage) {
                ToastUtils.showShort(messsage);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Requests totals for orderid with the current invoice flag. It runs at start, on each switch
     * toggle, and from CreateOrder whenever no price is known yet.
     */
    private void getprice() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("orderId",orderid);
        map.put("invoice",switvhview.isOpened());
        Observable sub = ApiUtils.getApi().getYFgoodsPrice(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(sub, new ProgressSubscriber<YFGoodsPriceBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<YFGoodsPriceBean> statusCode) {
                tvGoodsnumber.setText("共"+statusCode.getData().getTotalNumber()+"件商品");
                tvAllprice.setText("¥"+statusCode.getData().getTotalPrice());
                tvXiaoji.setText("¥"+statusCode.getData().getSubtotal());
                price=statusCode.getData();
                // Each successful response is also posted on the bus as a YFOrderPriceEvent
                // carrying the same data and the value 1.
                EventBus.getDefault().post(new YFOrderPriceEvent(statusCode.getData(),1));

            }
            @Override
            protected void _onError(String messsage) {
                ToastUtils.showShort(messsage);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Opens ChoiceLogistActivity. This fragment learns of a new point only when a PathZTBean
     * reaches updatePath on the bus.
     */
    @OnClick(R.id.lin_choiepath)
    public void onViewClicked() {
        ChoiceLogistActivity.startactivity(mContext);
    }
    /**
     * Runs on the main thread for each posted PathZTBean, replacing logs and moving the map. Blank
     * fields keep the previous label text, so a point without a phone still shows the old phone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePath(PathZTBean bean){
        logs=bean;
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
     * Takes the first pickup point returned as the default selection and fills the same labels and
     * map as updatePath. A null or empty list leaves logs unchanged. Whichever arrives last, this
     * response or an updatePath event, decides logs.
     */
    private void getlogitsList() {
        Observable sub = ApiUtils.getApi().getLogisticsList()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(sub, new ProgressSubscriber<List<PathZTBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<PathZTBean>> statusCode) {
                if(statusCode!=null&&statusCode.getData()!=null&&statusCode.getData().size()>0){
                   PathZTBean bean=statusCode.getData().get(0);
                    if (!TextUtils.isEmpty(bean.getAddress())) {
                        tvPath.setText(bean.getAddress());
                    }
                    if (!TextUtils.isEmpty(bean.getExtractTime())) {
                        tvTime.setText(bean.getExtractTime());
                    }
                    if (!TextUtils.isEmpty(bean.getPhone())) {
                        tvPhone.setText(bean.getPhone());
                    }
                    logs=statusCode.getData().get(0);
                    setPath(logs);
                }
            }
            @Override
            protected void _onError(String messsage) {
                ToastUtils.showShort(messsage);
            }
        }, "", lifecycleSubject, false, true);

    }
    /**
     * Sends the current invoice state, delivery type 1, the selected pickup point's id and the
     * trimmed remark. Until logs and price are set by earlier responses it shows a toast and sends
     * nothing; a missing price is asked for again.
     */
    private void CreateOrder() {
        if (logs == null) {
            ToastUtils.showShort("请选择自提门店");
            return;
        }
        if (price == null) {
            ToastUtils.showShort("正在获取价格，请稍后再试");
            // The refreshed price is not waited for, so the user has to submit again after it
            // arrives.
            getprice();
            return;
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("orderId",orderid);
        map.put("invoice",switvhview.isOpened());
        map.put("deliveryType",1);
        map.put("agentAddressId",logs.getId());
        map.put("remark",ediInputcontent.getText().toString().trim());
        Observable sub = ApiUtils.getApi().submitdata(map)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(sub, new ProgressSubscriber<CreateOrderBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<CreateOrderBean> statusCode) {
                if(statusCode!=null&&statusCode.getData()!=null){
                    // The subtotal from the price held at submit time is handed over as a string,
                    // together with the new order number and id.
                    PayForMangerActivity.startactivity(mContext,statusCode.getData().getOrderNo(),price.getSubtotal()+"",statusCode.getData().getOrderId());
                    // Closes the hosting checkout activity so that backing out of payment does not
                    // return to this form, then posts an UpdateShopingCarEvent for cart
                    // subscribers.
                    ActivityUtils.finishActivity(PayForYforderActivity.class);
                    EventBus.getDefault().post(new UpdateShopingCarEvent());
                }

            }
            @Override
            protected void _onError(String messsage) {
                ToastUtils.showShort(messsage);
            }
        }, "", lifecycleSubject, false, true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitdata(SubmitOrderYFEvent bean){
        // Only pay type 1 submits from this fragment; other values are ignored.
        if(bean.getPaytype()==1)
        CreateOrder();
    }
    /**
     * Currently selected pickup point, null until getlogitsList returns a non-empty list or
     * updatePath runs. The map click reads its position, CreateOrder its id and setPath its
     * position and address.
     */
    private PathZTBean logs=null;
    /**
     * Centres the map on the bean's "longitude,latitude" position at zoom 18, tilt 30 and bearing
     * 30, with one red marker there. A blank position, or one whose first comma is at the start,
     * leaves the map untouched.
     */
    private void setPath(PathZTBean bean) {
        if(TextUtils.isEmpty(bean.getPosition())||bean.getPosition().indexOf(",")<=0)
            return;
        String[] split = bean.getPosition().split(",");
       LatLng latLng= new LatLng(Double.parseDouble(split[1]),Double.parseDouble(split[0]));
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, 18, 30, 30)));
        // clear() drops the previous point's marker, so switching points leaves only the new one.
        aMap.clear();
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .title(bean.getAddress())
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                .draggable(true);
        aMap.addMarker(option);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData. The destroy, resume and pause forwards are how
        // the map view follows the fragment lifecycle.
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Scans every installed package and compares names, logging each name along the way. A null
     * package list yields false.
     */
    private boolean isInstalled(String packname) {
        PackageManager pageManage=mContext.getPackageManager();
        List<PackageInfo> packageInfos=pageManage.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                Log.e("messagepackages:",info.packageName);
                if (info.packageName.equals(packname)){
                    return true;
                }
            }
        }
        return false;
    }


    // Opens the point in the first installed map app: AMap, then Baidu, then Tencent
    private void OpenMap(double plongitude, double platitude, String pname){
        try{
            boolean isinstallgaode=false;
            if(TextUtils.isEmpty(platitude+"")||TextUtils.isEmpty(plongitude+"")||TextUtils.isEmpty(pname)){
                if(TextUtils.isEmpty(pname)){
                }
                return;
            }
            // Apps are tried in this order and only the first installed one is launched.
            isinstallgaode=isInstalled("com.autonavi.minimap");
            if (isinstallgaode) {
                String url = "androidamap://viewMap?sourceApplication=" + "amap" + "&lat=" + platitude + "&lon=" + plongitude + "&poiname=" + pname + "&dev=" + 0;

                Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
                Log.e("测试",url);

                // setPackage restricts the VIEW intent to that one app.
                intent.setPackage("com.autonavi.minimap");

                startActivity(intent);
            } else if (isInstalled("com.baidu.BaiduMap")) {
                // Coordinates are converted with bd_encrypt before use, and this URI lists
                // latitude before longitude.
                LngLat latLng= CoodinateCovertor.bd_encrypt( new LngLat(plongitude, platitude));
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/marker?location="+latLng.getLantitude()+","+latLng.getLongitude()+"&title="+pname+"&coord_type= bd09ll&traffic=on&src="+ContextUtil.getPackageName()));
                startActivity(intent);
            }else {
                // If none of the three apps is present, the tap does nothing.
                if (isInstalled("com.tencent.map")) {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("qqmap://map/marker?marker=" +platitude+ "," + plongitude
                                    + ";title=" + pname
                                    + "&referer=YOUR_QQMAP_KEY")));
                }
            }


        }catch (Exception e){
            // Any failure, such as no activity handling the intent or a number parse error, is
            // only printed, and the screen stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Shows the deposit and balance rows with their amounts from the order detail. A null response
     * or null data leaves those four views as the layout sets them.
     */
    private void getOrderdetail2(String id){
        Observable sub = ApiUtils.getApi().getOrderDetail2(id)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(sub, new ProgressSubscriber<OredrDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OredrDetailBean> statusCode) {
                if(statusCode!=null&&statusCode.getData()!=null){
                    linDingj.setVisibility(View.VISIBLE);
                    linWeikuan.setVisibility(View.VISIBLE);
                    viewHandsel.setVisibility(View.VISIBLE);
                    viewBanlance.setVisibility(View.VISIBLE);
                    tvHandsale.setText("￥"+statusCode.getData().getHandsel());
                    tvBanlance.setText("￥"+statusCode.getData().getBalance());
                }

            }
            @Override
            protected void _onError(String messsage) {
                ToastUtils.showShort(messsage);
            }
        }, "", lifecycleSubject, false, true);
    }


}
