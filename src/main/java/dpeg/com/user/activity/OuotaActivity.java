/*
 * Shows a credit-limit screen with two parts: a summary of total, used and remaining amount plus
 * repayment time, and a paged list that supports pull-to-refresh and load-more. initData wires a
 * RecyclerView adapter to the lidata list and fires two independent requests, one for the summary
 * and one for the first list page. Both requests go through ApiUtils and HttpUtil with a
 * ProgressSubscriber whose callbacks update the views. The list request shares the page counter
 * and lidata with the refresh listeners set up in initEvent.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dpeg.com.user.R;
import dpeg.com.user.adpater.QutaAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.CreditListBean;
import dpeg.com.user.bean.CreditdataBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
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

/**
 * 用途： 信用额度
 */
public class OuotaActivity extends BaseActivity {


    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1. A refresh resets to 1 and a load-more advances before the request,
     * e.g. 1, then 2, then 3. A failed load-more steps back.
     */
    private int page = 1;
    /**
     * The adapter holds lidata by reference. The list is changed in place and the adapter is then
     * notified, so lidata must stay the same list instance.
     */
    private QutaAdpater madpater;
    private List<CreditListBean> lidata = new ArrayList<>();
    @Override
    protected void initView() {
        setContentView(R.layout.activity_quota);
    }

    @Override
    protected void initData() {
        super.initData();
        madpater = new QutaAdpater(mContext,lidata);
        recyclerview_list.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_list.setItemAnimator(new DefaultItemAnimator());
        recyclerview_list.setAdapter(madpater);
        // The two requests start together and finish independently. The summary request drives a
        // loading dialog, while the list request reports through the refresh layout.
        getCredDitdata();
        getListData(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // One listener serves both gestures: load-more fetches the next page and appends it, and
        // pull-to-refresh restarts from page 1 and replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getListData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getListData(false);
            }
        });
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity(){
        finish();
    }

    /**
     * Starts this screen from any context without extras, so the screen loads all of its data from
     * the server itself.
     */
    public static void startactivity(Context context){
        context.startActivity(new Intent(context,OuotaActivity.class));
    }
    private void getCredDitdata() {
        // The dialog is dismissed in both _onNext and _onError, so either completion path closes
        // it.
        showLoadingDialog();
        Observable ob = ApiUtils.getApi().getcreditdata()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<CreditdataBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<CreditdataBean> code) {
                dismissLoadingDialog();
                // Each value is checked separately, so a missing value leaves its view's existing
                // text instead of showing "null". The ""+ concatenation turns the value into its
                // string form.
                if (code!=null&&code.getData()!=null){
                    if (code.getData().getAmount()!=null){
                        tvPrice1.setText(""+code.getData().getAmount());
                    }
                    if (code.getData().getSurplusAmount()!=null){
                        tvPrice3.setText(""+code.getData().getSurplusAmount());
                    }
                    if (code.getData().getUsedAmount()!=null){
                        tvPrice2.setText(""+code.getData().getUsedAmount());
                    }
                    // The repayment time is shown only when non-empty, so an empty string keeps
                    // the text already in the view.
                    if (!TextUtils.isEmpty(code.getData().getRepaymentTime())){
                        tvTime.setText(code.getData().getRepaymentTime());
                    }
                }
            }

            @Override
            protected void _onError(String s) {
                dismissLoadingDialog();
                ToastUtils.showShort(s);
            }
        },"",lifecycleSubject,false,true);
    }

    @OnClick(R.id.image_return_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * type true means load-more, which appends the next page. false means first load or refresh,
     * which replaces the list with page 1.
     */
    private void getListData(boolean type){
        if (type){
            page++;
        }else{
            page=1;
        }
        // The page is changed before the request is built, so the request carries the new value.
        // Contans.pagesize sets the number of items per page.
        Observable ob = ApiUtils.getApi().getcreditlist(page,Contans.pagesize)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<CreditListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<CreditListBean>> code) {
                // Both finish calls run whichever gesture started the request, so the active
                // indicator always stops.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // On refresh the old rows are cleared only now, once a response has arrived, so
                // they stay visible while loading. For example, a refresh with three pages shown
                // ends with only page 1's rows.
                if (!type){
                    lidata.clear();
                }
                // A null or empty page adds nothing but still notifies the adapter, so a refresh
                // that returns no rows ends with an empty list.
                if (code!=null&&code.getData()!=null&&code.getData().size()>0){
                    lidata.addAll(code.getData());
                }
               madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String s) {
                // A failed refresh leaves page at 1 and keeps the rows already shown, because
                // clearing happens only on success.
                if (type) page = page - 1;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(s);
            }
        },"",lifecycleSubject,false,true);
    }
}
