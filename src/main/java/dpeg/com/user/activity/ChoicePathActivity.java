/*
 * Lists the user's delivery addresses, lets the user add a new one, and returns the tapped
 * address. initData creates the adapter over listdata, initEvent hooks its item click, and the add
 * button calls AddNewPathActivity.startactivity. The list is fetched in onResume rather than
 * initData, so it reloads every time the activity resumes, and an address added elsewhere shows up
 * on return. A tap posts the AddressListBean on EventBus and closes the screen.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.AddreeeListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.AddressListBean;
import dpeg.com.user.bean.StatusCode;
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

// 收货地址列表
public class ChoicePathActivity extends BaseActivity {
	@BindView(R.id.image_return_back)
	ImageView imageReturnBack;
	@BindView(R.id.tv_titlename)
	TextView tvTitlename;
	@BindView(R.id.tv_rightdata)
	TextView tvRightdata;
	@BindView(R.id.recyclerview_address)
	RecyclerView recyclerview_address;
	@BindView(R.id.add_newdata)
	Button addNewdata;

	private AddreeeListAdpater madpater;
	private List<AddressListBean> listdata = new ArrayList<>();

	@Override
	protected void initView() {
		setContentView(R.layout.activity_receivingaddress);
	}

	public static void startactivity(Context context) {
		context.startActivity(new Intent(context, ChoicePathActivity.class));
	}

	@Override
	protected void initData() {
		super.initData();
		tvTitlename.setText("选择收货地址");
		// The other choice screens share this layout but hide this button; here it stays visible
		// so the user can add an address.
		addNewdata.setVisibility(View.VISIBLE);
		// The adapter holds listdata itself, so the fetch has to refill this same list.
		madpater = new AddreeeListAdpater(mContext, listdata);
		recyclerview_address.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerview_address.setItemAnimator(new DefaultItemAnimator());
		recyclerview_address.setAdapter(madpater);
	}

	@OnClick(R.id.add_newdata)
	public void adddata() {
		AddNewPathActivity.startactivity(mContext);
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		madpater.setListOnclickLister(new ListOnClickLister() {
			@Override
			public void ItemOnclick(View imageview, int postion) {
				// postion indexes listdata, and the bean is posted as-is, so subscribers receive
				// it by the AddressListBean type.
				EventBus.getDefault().post(listdata.get(postion));
				finish();
			}
		});
	}

	// 获取收货地址列表
	private void getAddressList() {
		showLoadingDialog();
		Observable<StatusCode<List<AddressListBean>>> observalbe = ApiUtils.getApi().getAddreessList().compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(Disposable disposable) throws Exception {
			}
		}).subscribeOn(AndroidSchedulers.mainThread());
		HttpUtil.getInstance().toSubscribe(observalbe, new ProgressSubscriber<List<AddressListBean>>(mContext) {
			@Override
			protected void _onNext(StatusCode<List<AddressListBean>> t) {
				dismissLoadingDialog();
				// Clearing first means a null or empty response shows an empty list instead of
				// addresses left over from the previous resume.
				listdata.clear();
				if (t != null && t.getData() != null && t.getData().size() > 0) {
					listdata.addAll(t.getData());
				}
				madpater.notifyDataSetChanged();
			}

			@Override
			protected void _onError(String message) {
				dismissLoadingDialog();
				ToastUtils.showShort(message);
			}
		}, "", lifecycleSubject, false, true);
	}

	@OnClick(R.id.image_return_back)
	public void onViewClicked() {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-fetching on every resume keeps the list current after the user leaves and comes back,
		// and the loading dialog appears each time.
		getAddressList();
	}
}
