/*
 * Shows the user's coupons as a list and hands the tapped one back to the screen that opened it.
 * startactivity passes an int under "intent_type", and initData reads it back, builds the adapter
 * over listdata and starts the fetch. initEvent then hooks the adapter's item click, so madpater
 * must already exist, which means initData has to run first. The fetch refills listdata in place
 * and notifies the adapter. A tap posts a CouponEvent holding the coupon and the caller's int on
 * EventBus, then closes the screen.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RedPacketListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.RedPackerBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.event.CouponEvent;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceCouponActvity extends BaseActivity {
	@BindView(R.id.recyclerview_address)
	RecyclerView recyclerviewAddress;
	@BindView(R.id.add_newdata)
	Button addNewdata;
	private RedPacketListAdpater madpater;
	private List<RedPackerBean> listdata = new ArrayList<>();
	@BindView(R.id.tv_titlename)
	TextView tvTitlename;
	/**
	 * Caller-supplied value returned unchanged inside the CouponEvent; it stays 0 when the intent
	 * carries no "intent_type" extra.
	 */
	private int indexposition = 0;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_receivingaddress);
	}

	public static void startactivity(Context context, int indexposition) {
		Intent intent = new Intent(context, ChoiceCouponActvity.class);
		intent.putExtra("intent_type", indexposition);
		context.startActivity(intent);
	}

	@Override
	protected void initData() {
		super.initData();
		tvTitlename.setText("选择优惠券");
		addNewdata.setVisibility(View.GONE);
		indexposition = getIntent().getIntExtra("intent_type", 0);
		// The adapter holds this same listdata instance, so the fetch has to clear and refill the
		// list rather than assign a new one.
		madpater = new RedPacketListAdpater(mContext, listdata, 0);
		recyclerviewAddress.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerviewAddress.setItemAnimator(new DefaultItemAnimator());
		recyclerviewAddress.setAdapter(madpater);
		getCouponListDat();
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		madpater.setListOnclickLister(new ListOnClickLister() {
			@Override
			public void ItemOnclick(View imageview, int postion) {
				// postion indexes listdata, which is the list the adapter renders, so the posted
				// coupon matches the tapped row.
				EventBus.getDefault().post(new CouponEvent(listdata.get(postion), indexposition));
				finish();
			}
		});
	}

	@OnClick(R.id.image_return_back)
	public void onViewClicked() {
		finish();
	}

	// 获取我的所有优惠券
	private void getCouponListDat() {
		showLoadingDialog();
		// The request goes through RxHelper's transformer before subscribing; the doOnSubscribe
		// consumer has an empty body.
		Observable<StatusCode<List<RedPackerBean>>> observalbe = ApiUtils.getApi().getworkablelist(1, 100000).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(Disposable disposable) throws Exception {
			}
		}).subscribeOn(AndroidSchedulers.mainThread());
		HttpUtil.getInstance().toSubscribe(observalbe, new ProgressSubscriber<List<RedPackerBean>>(mContext) {
			@Override
			protected void _onNext(StatusCode<List<RedPackerBean>> t) {
				dismissLoadingDialog();
				// Clearing first means a null or empty response shows an empty list instead of
				// coupons left over from an earlier load.
				listdata.clear();
				if (t != null && t.getData() != null && t.getData().size() > 0) {
					listdata.addAll(t.getData());
				}
				madpater.notifyDataSetChanged();
			}

			@Override
			protected void _onError(String message) {
				// The loading dialog opened at the start is dismissed on the error path as well as
				// on success.
				dismissLoadingDialog();
				ToastUtils.showShort(message);
			}
		}, "", lifecycleSubject, false, true);
	}
}
