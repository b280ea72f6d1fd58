/*
 * Shows the user's delivery addresses in a RecyclerView and lets each row be made the default,
 * deleted or opened for editing. The list is fetched again in onStart, so it refreshes on first
 * show and whenever the screen returns to view, such as after AddNewPathActivity closes. Setting a
 * default and deleting each post the row's id and, on success, fetch the whole list again rather
 * than changing it locally. listdata is the one list handed to the adapter; getAddressList refills
 * it and notifies the adapter.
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
import java.util.HashMap;
import java.util.List;

public class AddressListActivity extends BaseActivity {
    @BindView(R.id.add_newdata)
    Button addNewdata;
    @BindView(R.id.image_return_back)
    ImageView imageReturnBack;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_rightdata)
    TextView tvRightdata;
    @BindView(R.id.recyclerview_address)
    RecyclerView recyclerview_address;
    /**
     * Created in initData and given its click listener in initEvent, so initEvent depends on
     * initData having run first.
     */
    private AddreeeListAdpater madpater;
    /**
     * Changed in place and never reassigned, so the reference given to the adapter stays the one
     * refilled by getAddressList.
     */
    private List<AddressListBean> listdata=new ArrayList<>();
    @Override
    protected void initView() {
        setContentView(R.layout.activity_receivingaddress);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("收货地址管理");
        madpater=new AddreeeListAdpater(mContext,listdata);
        recyclerview_address.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_address.setItemAnimator(new DefaultItemAnimator());
        recyclerview_address.setAdapter(madpater);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        madpater.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // One listener serves every clickable view in a row; the clicked view's id picks
                // the action and position picks the address.
                switch (view.getId()){
                    // The check box and the row's choice area both fall through to the same
                    // default-setting call.
                    case R.id.check_box:
                    case R.id.lin_choice:
                        updateDefault(listdata.get(position).getId());
                        break;
                    case R.id.lin_delete:
                        deletedefault(listdata.get(position).getId());
                        break;
                    case R.id.lin_update:
                        // Passing the bean opens AddNewPathActivity in edit mode; the list
                        // refreshes through onStart when that screen closes.
                        AddNewPathActivity.startactivity(mContext,listdata.get(position));
                        break;
                        default:break;
                }
            }
        });
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity(){
        finish();
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, AddressListActivity.class));
    }

    @OnClick(R.id.add_newdata)
    public void onViewClicked() {
        // The overload without a bean opens AddNewPathActivity in create mode.
        AddNewPathActivity.startactivity(mContext);
    }

    private void getAddressList() {
        showLoadingDialog();
        Observable obser = ApiUtils.getApi().getAddreessList()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(obser, new ProgressSubscriber<List<AddressListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<AddressListBean>> listStatusCode) {
                dismissLoadingDialog();
                // Cleared before the response is checked, so a null, empty or data-less reply
                // leaves an empty list rather than the old rows.
                listdata.clear();
                if(listStatusCode!=null&&listStatusCode.getData()!=null&&listStatusCode.getData().size()>0){
                    listdata.addAll(listStatusCode.getData());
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

    /**
     * Sends the id with isDefault set to true; any change to other rows' default flags shows up
     * only through the list fetched afterwards, not through local edits.
     */
    private void updateDefault(String id) {
        showLoadingDialog();
        HashMap<String,Object> hashMap=new HashMap();
        hashMap.put("id",id);
        hashMap.put("isDefault",true);
        Observable obser = ApiUtils.getApi().updateDefault(hashMap)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(obser, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> listStatusCode) {
                dismissLoadingDialog();
                // The loading dialog is dismissed here and shown again by getAddressList during
                // the refresh.
                getAddressList();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * Called from a row's delete control with that address's id; success reloads the list so it
     * shows the server's current rows.
     */
    private void deletedefault(String id) {
        showLoadingDialog();
        HashMap<String,Object> hashMap=new HashMap();
        hashMap.put("id",id);
        Observable obser = ApiUtils.getApi().deletedefault(hashMap)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(obser, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> listStatusCode) {
                dismissLoadingDialog();
                getAddressList();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in initData makes the list reload every time the activity
        // becomes visible again.
        getAddressList();
    }
}
