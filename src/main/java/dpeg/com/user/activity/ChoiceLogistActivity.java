/*
 * Lists pickup stores, and each row shows an address, a pickup time, a phone number, a checkbox
 * and a small map centred on the store. Tapping a row returns that store. initData installs a
 * generic adapter whose bind callback fills each row from listdata, then starts the fetch that
 * refills listdata in place and notifies the adapter. Each row's TextureMapView is created on its
 * first bind and collected in mapViews, and onDestroy destroys every collected map. A row tap
 * posts the PathZTBean itself on EventBus and closes the screen.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.PathZTBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 选择物流
public class ChoiceLogistActivity extends BaseActivity {
	@BindView(R.id.tv_titlename)
	TextView tvTitlename;
	@BindView(R.id.recyclerview_address)
	RecyclerView recyclerviewAddress;
	@BindView(R.id.add_newdata)
	Button addNewdata;
	private List<PathZTBean> listdata = new ArrayList<>();
	// 列表中创建的地图，在销毁时统一释放
	private List<TextureMapView> mapViews = new ArrayList<>();

	@Override
	protected void initView() {
		setContentView(R.layout.activity_receivingaddress);
	}

	@Override
	protected void initData() {
		super.initData();
		tvTitlename.setText("选择自提门店");
		addNewdata.setVisibility(View.GONE);
		recyclerviewAddress.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerviewAddress.setItemAnimator(new DefaultItemAnimator());
		// The adapter is given listdata itself, so getlogitsList has to refill this same list for
		// the rows to change.
		recyclerviewAddress.setAdapter(new RecyclerViewListAdpater<>(mContext).setLayoutId(R.layout.item_logistpath).setListData(listdata).setbindview(new RecyclerViewListAdpater.BandingView() {
			@Override
			public void setData(RecycleViewHolder holder, Object object, int i) {
				TextView tvPath = holder.getItemView(R.id.tv_path); // 地理位置
				TextView tvTime = holder.getItemView(R.id.tv_time); // 自提时间
				TextView tvPhone = holder.getItemView(R.id.tv_phone); // 电话
				CheckBox checkBox = holder.getItemView(R.id.check_box); // check
				TextureMapView mapView = holder.getItemView(R.id.map); // map
				// A row's map is initialised and recorded on its first bind only, so onDestroy
				// releases each map created by the list once.
				if (!mapViews.contains(mapView)) {
					mapView.onCreate(null);
					mapViews.add(mapView);
				}
				PathZTBean pathZTBean = listdata.get(i);
				// The checkbox mirrors the bean's isChoice flag on every bind, so a reused row
				// never keeps the previous item's check state.
				checkBox.setChecked(pathZTBean.isChoice());
				// The texts are cleared first, so an empty field shows blank on a reused row instead
				// of the previous item's text.
				tvPath.setText("");
				tvTime.setText("");
				tvPhone.setText("");
				if (!TextUtils.isEmpty(pathZTBean.getAddress())) {
					tvPath.setText(pathZTBean.getAddress());
				}
				if (!TextUtils.isEmpty(pathZTBean.getExtractTime())) {
					tvTime.setText(pathZTBean.getExtractTime());
				}
				if (!TextUtils.isEmpty(pathZTBean.getPhone())) {
					tvPhone.setText(pathZTBean.getPhone());
				}
				final AMap map = mapView.getMap();
				// A reused row's map still holds the previous store's marker.
				map.clear();
				// 隐藏缩放按钮
				map.getUiSettings().setZoomControlsEnabled(false);
				// Position is read as "longitude,latitude": the first part becomes the longitude
				// and the second the latitude, so "116.4,39.9" gives LatLng(39.9, 116.4). The
				// indexOf > 0 test needs a comma that is not the first character. A part that is
				// not numeric makes parseDouble throw, and any parts after the second are ignored.
				if (!TextUtils.isEmpty(pathZTBean.getPosition()) && pathZTBean.getPosition().indexOf(",") > 0) {
					String positon[] = pathZTBean.getPosition().split(",");
					LatLng startPoint = new LatLng(Double.parseDouble(positon[1]), Double.parseDouble(positon[0]));
					// The camera is centred on the store with zoom 18, tilt 30 and bearing 30, in
					// AMap CameraPosition order.
					CameraUpdate update= CameraUpdateFactory.newCameraPosition(new CameraPosition(startPoint,18,30,30));
					map.moveCamera(update);
					// The marker uses the store address as its title and hue 0 for the default
					// pin, and it is left draggable.
					map.addMarker(new MarkerOptions()
						.position(startPoint)
						.title(pathZTBean.getAddress())
						.icon(BitmapDescriptorFactory.defaultMarker(0.0F)).draggable(true));
				}
				// The listener is set again on every bind, so a reused row posts the item for the
				// position it currently shows.
				holder.getView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The bean itself is posted, not a wrapper event, so subscribers receive
						// it by the PathZTBean type.
						EventBus.getDefault().post(listdata.get(i));
						finish();
					}
				});
			}
		}));
		getlogitsList();
	}

	// 获取物流列表
	private void getlogitsList() {
		showLoadingDialog();
		Observable<StatusCode<List<PathZTBean>>> observalbe = ApiUtils.getApi().getLogisticsList().compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(Disposable disposable) throws Exception {
			}
		}).subscribeOn(AndroidSchedulers.mainThread());
		HttpUtil.getInstance().toSubscribe(observalbe, new ProgressSubscriber<List<PathZTBean>>(mContext) {
			@Override
			protected void _onNext(StatusCode<List<PathZTBean>> t) {
				dismissLoadingDialog();
				// Clearing first means a null or empty response leaves no stale stores in the
				// list.
				listdata.clear();
				if (t != null && t.getData() != null && t.getData().size() > 0) {
					listdata.addAll(t.getData());
				}
				recyclerviewAddress.getAdapter().notifyDataSetChanged();
			}

			@Override
			protected void _onError(String message) {
				dismissLoadingDialog();
				ToastUtils.showShort(message);
			}
		}, "", lifecycleSubject, false, true);
	}

	public static void startactivity(Context context) {
		context.startActivity(new Intent(context, ChoiceLogistActivity.class));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each map recorded in setData is destroyed here once; rows that were never bound never
		// created a map, so they are not in the list.
		for (TextureMapView item : mapViews) {
			item.onDestroy();
		}
	}

	@OnClick(R.id.image_return_back)
	public void onViewClicked() {
		finish();
	}
}
