/*
 * Lists the user's messages in a RecyclerView with pull-to-refresh and load-more paging, opens a
 * message's detail screen on tap, and offers a "mark all read" action in the title bar.
 * getMessageList owns the page counter. Refresh, onResume and a successful mark-all-read each
 * reload page 1, while load-more appends the next page. listdata is passed to the adapter once and
 * is then only changed in place, followed by notifyDataSetChanged.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import dpeg.com.user.adpater.MessageCenterAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.MessageBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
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

public class MessageCenter extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_message)
    RecyclerView recyclerview_message;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_rightdata)
    TextView tvRightdata;
    private MessageCenterAdpater madpater;
    /**
     * The one-based page number of the most recent request. It is changed before sending and
     * rolled back if a load-more fails.
     */
    private int page = 1;
    /**
     * Passed to the adapter in initData and never reassigned. Responses change it only through
     * clear and addAll.
     */
    private List<MessageBean> listdata = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_messagecenter);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("消息中心");
        // The "全部已读" action; _onNext makes it visible once the list holds at least one message.
        tvRightdata.setText("全部已读");
        madpater = new MessageCenterAdpater(mContext, listdata);
        recyclerview_message.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_message.setItemAnimator(new DefaultItemAnimator());
        recyclerview_message.setAdapter(madpater);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        madpater.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // The adapter position is used to index listdata, so the two must stay in the same
                // order.
                MessageDetailActivity.startactivity(mContext, listdata.get(position).getId());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMessageList(true);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMessageList(false);
            }
        });
    }

    @OnClick(R.id.image_return_back)
    public void finishactivity() {
        finish();
    }

    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, MessageCenter.class);
        mcontext.startActivity(intent);
    }

    /**
     * true loads the next page and false restarts at page 1. For example, after two load-mores
     * page is 3, and a refresh sets it back to 1. The page changes before the request is sent, and
     * a failed load-more steps it back.
     */
    private void getMessageList(Boolean type) {
        if (type) {
            page++;
        } else {
            page = 1;
        }
        Observable observable = ApiUtils.getApi().getMessageList(page, Contans.pagesize)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MessageBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<MessageBean>> messageBean) {
                // Both indicators are stopped because this callback does not know whether a
                // refresh or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The list is cleared only after the response arrives, so a refresh keeps the old
                // messages on screen until the new page replaces them.
                if (!type) {
                    listdata.clear();
                }
                // A null or empty page adds nothing, but on a refresh the list has already been
                // cleared and ends up empty.
                if (messageBean != null && messageBean.getData() != null && messageBean.getData().size() > 0) {
                    listdata.addAll(messageBean.getData());
                }
                if (listdata.size() > 0) {
                    tvRightdata.setVisibility(View.VISIBLE);
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // Undoes the increment from the start of getMessageList, so the next load-more
                // asks for the same page again. Example: a failed load of page 3 sets page back to
                // 2.
                if (type) page = page - 1;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);

            }

        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including the first time and after
        // returning from MessageDetailActivity, so the list always restarts at page 1.
        getMessageList(false);
    }




    /**
     * Marks every message as read, then reloads page 1 so the list reflects the new state. The
     * loading dialog is dismissed on both outcomes, and a failure only shows a toast.
     */
    @OnClick(R.id.tv_rightdata)
    public void onViewClicked() {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().readmessageAll()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                dismissLoadingDialog();
                getMessageList(false);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }
}
