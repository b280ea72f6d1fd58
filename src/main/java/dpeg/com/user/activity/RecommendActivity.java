/*
 * Shows the referral screen: a paged list of referred users in a RecyclerView, plus the total
 * referral earnings and the user's referral code. RecommendAdpater is backed by the same listdata
 * list that getUserlist's callback clears and fills. initData starts both requests. A pull to
 * refresh reloads page 1, and load-more appends the next page. The page counter and listdata are
 * changed only in getUserlist and its callbacks.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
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
import dpeg.com.user.adpater.RecommendAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.ReferralMoneyBean;
import dpeg.com.user.bean.ReferralUser;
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
 * 推荐人列表
 */
public class RecommendActivity extends BaseActivity {
    @BindView(R.id.image_return_back)
    ImageView imageReturnBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tuijianma)
    TextView tv_tuijianma;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.tv_usersize)
    TextView tvUsersize;
    @BindView(R.id.tv_allprice)
    TextView tvAllprice;
    /**
     * The adapter holds listdata itself, so the list is refreshed with notifyDataSetChanged after
     * each change.
     */
    private RecommendAdpater madpater;
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;
    /**
     * The list is never replaced, only cleared and added to, so the adapter always sees its
     * contents.
     */
    private List<ReferralUser> listdata = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recommend);
    }

    @Override
    protected void initData() {
        super.initData();
        madpater = new RecommendAdpater(mContext, listdata);
        recyclerview_list.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_list.setItemAnimator(new DefaultItemAnimator());
        recyclerview_list.setAdapter(madpater);
        getUserlist(false);
        getRecommernMoney();
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity() {
        finish();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getUserlist(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserlist(false);
            }
        });
    }

    public static void startactivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, RecommendActivity.class));
    }

    //推荐人记录列表
    private void getUserlist(final Boolean type) {
        // true means load more and advances the page before the request is made. false means
        // refresh and resets the page to 1. For example, two load-mores after a refresh request
        // pages 2 and then 3. A failed load-more steps the page back.
        if (type) {
            page = page + 1;
        } else {
            page = 1;
        }
        // Requests the current page with Contans.pagesize rows.
        Observable mObservable = ApiUtils.getApi().getReferralUserlist(page, Contans.pagesize)
                .compose(RxHelper.<StatusCode<List<ReferralUser>>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //订阅开始
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<List<ReferralUser>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ReferralUser>> statusCode) {
                // On a refresh the old rows are cleared only when the response arrives, so the
                // previous list stays visible while the request runs.
                if (!type) {
                    listdata.clear();
                }
                // Both indicators are finished, whichever one started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Empty or missing data adds nothing but still refreshes the view, so a refresh
                // that returns no rows leaves the list empty.
                if (statusCode != null && statusCode.getData() != null && statusCode.getData().size() > 0) {
                    listdata.addAll(statusCode.getData());
                }
                if(statusCode != null && statusCode.getPageInfo()!=null){
                    // The count shown is the server's total, not the number of rows loaded so far.
                    tvUsersize.setText(statusCode.getPageInfo().getTotal()+"人");
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // Undoing the increment makes the next load-more retry the same page. A failed
                // refresh leaves the page at 1 and the list unchanged.
                if (type) page = page - 1;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    //获取总的推荐收益金额和推荐码
    private void getRecommernMoney() {
        // The dialog is dismissed in both the success and the error callback.
        showLoadingDialog();
        Observable mObservable = ApiUtils.getApi().getReferralMoney()
                .compose(RxHelper.<StatusCode<ReferralMoneyBean>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //订阅开始
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<ReferralMoneyBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<ReferralMoneyBean> statusCode) {
                dismissLoadingDialog();
                if (statusCode != null && statusCode.getData() != null) {
                    // The earnings value is shown as returned, with no currency symbol.
                    tvAllprice.setText(statusCode.getData().getRoyalty()+"");
                    tv_tuijianma.setText("我的推荐码："+statusCode.getData().getReferralCode());
                }
            }
            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
