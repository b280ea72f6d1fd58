/*
 * Lets the user pick a merchant from a server list filtered by the area code passed in the
 * launching intent and by the typed search text. initData sets up the list and loads it
 * unfiltered. Each successful load then asks for the merchants tied to the phone number saved in
 * preferences, and their ids decide which status label each row shows. Tapping a row posts the
 * chosen merchant on EventBus, then either closes RegisterActivity (for a registered merchant) or
 * opens it (for an unregistered one), and finishes this screen.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.RegisterStoreBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.event.ChoiceAgrentEventBean;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideUntils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//选择商家
public class ChoiceAreaActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.edi_inputdata)
    EditText ediInputdata;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    /**
     * Area code read from the "intent_type" extra. It stays -1 when the extra is missing and is
     * sent with every list request.
     */
    private long adcode=-1;
    /**
     * Rows shown in the list. The binder reads rows from here by position, so this list is cleared
     * and refilled in place, and each change is followed by notifyDataSetChanged.
     */
    private List<RegisterStoreBean> listdata = new ArrayList<>();
    /**
     * Merchants returned for the saved phone number. isRegister matches rows against these ids, so
     * the status labels are only correct once this list has loaded.
     */
    private List<RegisterStoreBean> user_regitserlist = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choiceare);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitlename.setText("选择商家");
        // The key must match the one startactivity writes, and the value is read as a long.
        adcode = getIntent().getLongExtra("intent_type",-1);
        recyclerviewList.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerviewList.setAdapter(new RecyclerViewListAdpater(mContext)
                .setLayoutId(R.layout.item_registerstore)
                .setListData(listdata)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder holder, Object item, int position) {
                        ImageView imageView = holder.getItemView(R.id.image);
                        TextView tv_name=holder.getItemView(R.id.tv_name);
                        TextView tv_path=holder.getItemView(R.id.tv_path);
                        TextView tv_phone=holder.getItemView(R.id.tv_phone);
                        TextView  tv_choicetype=holder.getItemView(R.id.tv_choicetype);
                        // The row is taken from listdata by position rather than from the item
                        // argument.
                        RegisterStoreBean mdata=  listdata.get(position);
                        // A reused row must not keep the previous merchant's picture or texts: a
                        // null url makes Glide clear the picture, and the texts are cleared first.
                        if (!TextUtils.isEmpty(mdata.getShopImg())){
                            GlideUntils.loadImage(mContext, mdata.getShopImg(),imageView);
                        }else {
                            GlideUntils.loadImage(mContext, null,imageView);
                        }
                        tv_name.setText("");
                        tv_path.setText("");
                        tv_phone.setText("");
                        if (!TextUtils.isEmpty(mdata.getCompany())){
                            tv_name.setText(mdata.getCompany());
                        }
                        if (!TextUtils.isEmpty(mdata.getAddress())){
                            tv_path.setText("门店地址："+mdata.getAddress());
                        }
                        if (!TextUtils.isEmpty(mdata.getPhone())){
                            tv_phone.setText("门店电话："+mdata.getPhone());
                        }
                        // The label is recomputed on every bind. Rows bound before getagentlist
                        // answers show the unregistered label until the redraw at the end of that
                        // request.
                        tv_choicetype.setText(isRegister(mdata)?"已注册":"未注册");
                        // The detail button only opens StoreDetailActivity for this merchant's id
                        // and does not select the row.
                        holder.getItemView(R.id.tv_zhizhi).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                StoreDetailActivity.startactivity(mContext,mdata.getId());
                            }
                        });
                        holder.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A registered merchant is posted wrapped in
                                // ChoiceAgrentEventBean, and an unregistered one as the bare bean,
                                // so subscribers tell the two cases apart by event type. In both
                                // cases this screen finishes afterwards.
                                if (isRegister(mdata)){
                                    EventBus.getDefault().post(new ChoiceAgrentEventBean(listdata.get(position)));
                                    ActivityUtils.finishActivity(RegisterActivity.class);
                                }else {
                                    EventBus.getDefault().post(listdata.get(position));
                                    RegisterActivity.startactivity(mContext);
                                }
                            finish();
                            }
                        });
                    }
                })
                );

        // An empty search string loads the list filtered only by adcode.
        getListData("");

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ediInputdata.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Every non-empty edit starts a new request. Clearing the box sends none, so the
               // last results stay on screen.
               String data= ediInputdata.getText().toString();
               if (!TextUtils.isEmpty(data)){
                   getListData(data);
               }
            }
        });
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity(){
        finish();
    }
    /**
     * Opens the merchant picker for the given area code, stored under the key initData reads.
     */
    public static void startactivity(Context context,long data){
         Intent intent=new Intent(context,ChoiceAreaActivity.class);
         intent.putExtra("intent_type",data);
         context.startActivity(intent);
    }

    /**
     * This method is bound to the same back button as finishactivity, so a tap runs both and also
     * closes RegisterActivity.
     */
    @OnClick(R.id.image_return_back)
    public void onViewClicked() {
        ActivityUtils.finishActivity(RegisterActivity.class);
        finish();
    }

    /**
     * Requests merchants for adcode and the search text. On success the rows are replaced only
     * when at least one merchant comes back, so an empty result keeps the previous rows. The list
     * is then redrawn and getagentlist is chained. On failure the loading dialog is hidden and the
     * message is shown as a toast.
     */
    private void getListData(String data) {
        Observable observable = ApiUtils.getApi().getagentlist(adcode,data)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RegisterStoreBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<RegisterStoreBean>> result) {
                if (result != null && result.getData() != null) {
                    if (result.getData().size() > 0) {
                        listdata.clear();
                        listdata.addAll(result.getData());
                    }
                }
                recyclerviewList.getAdapter().notifyDataSetChanged();
                // Fetching the registered merchants after every list load keeps the labels in step
                // with the rows just shown.
                getagentlist();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * A merchant counts as registered when its id equals the id of any entry in
     * user_regitserlist. An empty list means no row is registered.
     */
    private boolean isRegister(RegisterStoreBean mdata) {
        if (user_regitserlist.size()>0){
            for (RegisterStoreBean bean:user_regitserlist){
                // Each row's id must be non-null, because equals is called on it.
                if (mdata.getId().equals(bean.getId())){
                    return true;
                }
            }
        }return false;
    }

    /**
     * Sends a request only when a phone number is saved under "phone"; otherwise user_regitserlist
     * keeps its contents. A non-empty result replaces the registered ids, while an empty one
     * leaves the old ids in place. The rows are redrawn either way, so the labels refresh.
     */
    private void getagentlist() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))){
            String phone=SPUtils.getInstance().getString("phone");
            Observable observable = ApiUtils.getApi().getagentlis(phone)
                    .compose(RxHelper.getObservaleTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RegisterStoreBean>>(mContext) {
                @Override
                protected void _onNext(StatusCode<List<RegisterStoreBean>> result) {
                    if (result != null && result.getData() != null && result.getData().size() > 0) {
                        user_regitserlist.clear();
                        user_regitserlist.addAll(result.getData());
                    }
                    recyclerviewList.getAdapter().notifyDataSetChanged();
                }
                @Override
                protected void _onError(String message) {
                    dismissLoadingDialog();
                    ToastUtils.showShort(message);
                }
            }, "", lifecycleSubject, false, true);
        }
    }
}
