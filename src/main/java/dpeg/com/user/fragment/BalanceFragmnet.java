/*
 * Shows one paged list of ConsumeBean records, with pull-to-refresh and load-more. initData reads
 * an int type from the fragment arguments, builds the adapter over listdata and starts the first
 * load. getdata then moves the page counter and calls getconsumelist; on success it replaces or
 * extends listdata and notifies the adapter. Refresh and load-more share the page field, so the
 * order in which they run decides which page the next request asks for.
 */
package dpeg.com.user.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dpeg.com.user.R;
import dpeg.com.user.adpater.BalanceListAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.ConsumeBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.Api;
import dpeg.com.user.rxjava.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户余额----余额
 * 充值纪录----充值
 * 消费记录----消费
 */

public class BalanceFragmnet extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BalanceListAdpater madpater;
    /**
     * Set from the arguments in initData and holds -1 only until then; it also picks the query
     * type sent with every request.
     */
    private int index = -1;
    /**
     * One-based page number: refresh resets it to 1, and load-more adds 1 before the request is
     * sent.
     */
    private int page = 1;
    /**
     * Handed to the adapter in initData, then changed in place by each response before
     * notifyDataSetChanged is called.
     */
    private List<ConsumeBean> listdata = new ArrayList<>();

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_balance, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // getArguments() must be non-null here; if the INTENT_TYPE key is absent, getInt returns
        // 0.
        index = getArguments().getInt(Contans.INTENT_TYPE);
        madpater = new BalanceListAdpater(mContext, listdata, index);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(madpater);
        // The first load runs as a refresh from page 1, before the refresh listener is attached.
        getdata(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdata(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getdata(false);
            }
        });
    }

    /**
     * A type of true means load-more, and false means refresh.
     */
    private void getdata(boolean type) {
        if (type) {
            page = page + 1;
        } else {
            page = 1;
        }

        Api api = ApiUtils.getApi();
        // Index 0 sends "1", index 1 sends "3", and any other value, such as 2 or -1, sends "2".
        Observable observable = api.getconsumelist(page, Contans.pagesize, index == 0 ? "1" : (index == 1 ? "3" : "2") )
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ConsumeBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ConsumeBean>> consumeBeanStatusCode) {
                // Both indicators are stopped, whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On refresh the old rows are dropped only once a response arrives, so a failed
                // refresh keeps them; a null or empty result leaves listdata empty after a refresh
                // and unchanged after a load-more.
                if (!type) listdata.clear();
                if (consumeBeanStatusCode != null && consumeBeanStatusCode.getData() != null && consumeBeanStatusCode.getData().size() > 0) {
                    listdata.addAll(consumeBeanStatusCode.getData());
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // On error both indicators stop and the list is left as it was; a failed
                // load-more steps the page back, so the next one asks for it again.
                if (type) page = page - 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }
}
