/*
 * Shows one paged list of RedPackerBean items in a RecyclerView, with pull-to-refresh and
 * load-more from SmartRefreshLayout. The "intent_type" argument is read once and decides which of
 * three API list calls feeds the list. Its value also goes to the adapter. Refresh, load-more and
 * the first load all run through getDatList, which shares the page counter and the listdata list
 * with its response callbacks.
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
import dpeg.com.user.adpater.RedPacketListAdpater;
import dpeg.com.user.base.BaseFragment;
import dpeg.com.user.bean.RedPackerBean;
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

public class RedPacketFragment extends BaseFragment{

    /**
     * Page numbers start at 1. Load-more raises the number, refresh resets it, and a failed
     * load-more lowers it again.
     */
    private int page=1;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    private RedPacketListAdpater madpater;
    /**
     * The adapter holds this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<RedPackerBean>listdata=new ArrayList<>();
    private int index;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    public View initView(Context context) {
        return  LayoutInflater.from(mContext).inflate(R.layout.fragment_redpacket, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The fragment must be created with an arguments Bundle. If the key is absent, getInt
        // gives 0.
        index=getArguments().getInt("intent_type");//0可用  1已用、2过期

        madpater=new RedPacketListAdpater(mContext,listdata,index);
        recyclerview_list.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_list.setItemAnimator(new DefaultItemAnimator());
        recyclerview_list.setAdapter(madpater);


        // Load-more passes true, which appends the next page. Refresh passes false, which replaces
        // the list with page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDatList(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatList(false);
            }
        });

        // The first load runs as a refresh, so it requests page 1.
        getDatList(false);
    }




    /**
     * The page counter changes before the request is sent. For example, with page 3, a load-more
     * asks for page 4, and on failure the counter goes back to 3.
     */
    private void getDatList(final boolean type){
        if (type){
            page++;
        }else {
            page=1;
        }
        Observable ob = null;
        // The index picks the endpoint: 0 uses getworkablelist, 1 uses getusdlist and 2 uses
        // getexpirelist, each with the same page and Contans.pagesize.
        switch (index){
            case 0:
                ob=ApiUtils.getApi().getworkablelist(page,Contans.pagesize).compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
                break;
            case 1:
                ob=ApiUtils.getApi().getusdlist(page,Contans.pagesize).compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
                break;
            case 2:
                ob=ApiUtils.getApi().getexpirelist(page,Contans.pagesize).compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
                break;
        }
        HttpUtil.getInstance().toSubscribe(ob,new ProgressSubscriber<List<RedPackerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<RedPackerBean>> o) {
                // The list is cleared only when the response arrives, so old items stay on screen
                // while a refresh is loading.
                if (!type){
                    listdata.clear();
                }
                // Both finish calls run whichever gesture started the request, so neither
                // indicator is left spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Null or empty data adds nothing; after a refresh this leaves the list empty.
                if (o!=null&&o.getData()!=null&&o.getData().size()>0){
                    listdata.addAll(o.getData());
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
               refreshLayout.finishRefresh();
               refreshLayout.finishLoadMore();
                // Rolling back lets the next load-more ask for the same page again. A failed
                // refresh keeps page 1 and leaves the current items on screen.
                if (type) page = page - 1;
                ToastUtils.showShort(message);
            }
        },"",lifecycleSubject,false,true);
    }


}
