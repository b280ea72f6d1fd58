/*
 * Search screen for goods. Editing the input switches between the saved-history panel (when the
 * text is empty) and a suggestion list fed by the typed text. Tapping a suggestion stores it in
 * findata2, moves it to the front of the history and fetches page 1 of matching goods into
 * listdata. The refresh layout then either extends that list by one page on load-more or resets it
 * on pull-to-refresh. The history lives in inputhistory and is saved to SPUtils under
 * "input_history" as a JSON array after each change. initEvent uses the adapters built in
 * initData, so initData has to run first.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dpeg.com.user.R;
import dpeg.com.user.adpater.HomeFIndHistoryAdpater;
import dpeg.com.user.adpater.HomeFindTypeAdpater;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.GoodSbBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideUntils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFindActivity extends BaseActivity {

    @BindView(R.id.edi_input)
    EditText edi_input;

    /**
     * Search terms, newest first. If a persisted JSON array exists, initData replaces this list
     * with it before handing it to the history adapter; after that it is only changed in place
     * (clear, remove, add).
     */
    private List<String> inputhistory = new ArrayList<>();

    @BindView(R.id.lin_history)
    LinearLayout lin_history;
    @BindView(R.id.recyclerview_findtype)
    RecyclerView recyclerview_findtype;
    @BindView(R.id.recyclerview_findgoods)
    RecyclerView recyclerview_findgoods;

    //输入搜索内容
    private String findata = "";
    /**
     * Suggestion adapter; it receives each edited input through setInputFindText, and the picked
     * term is read back from its getDatas().
     */
    private HomeFindTypeAdpater madpater_type;
    @BindView(R.id.tv_historysize)
    TextView tv_historysize;
    @BindView(R.id.tv_clearhostory)
    TextView tv_clearhostory;
    @BindView(R.id.recyclerview_findhistory)
    RecyclerView recyclerview_findhistory;
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;
    private HomeFIndHistoryAdpater madpater_history;

    @OnClick(R.id.tv_clearhostory)
    public void clearhistory() {
        SPUtils.getInstance().remove("input_history");
        inputhistory.clear();
        tv_historysize.setText("搜索历史" + inputhistory.size() + "条");
        madpater_history.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.actiivty_homefind);
    }

    /**
     * Both this and quxiao are bound to tv_quxiao; the generated binding calls this one first,
     * then quxiao, and each calls finish().
     */
    @OnClick(R.id.tv_quxiao)
    public void returnbackactivity() {
        finish();
    }

    @OnClick(R.id.tv_quxiao)
    public void quxiao() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // The stored history is parsed before the history adapter is created below, so the adapter
        // receives the loaded list. With no stored value, the empty list from the field
        // initializer stays in place.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("input_history"))) {
            inputhistory = JSONObject.parseArray(SPUtils.getInstance().getString("input_history"), String.class);
        }
        // The suggestion adapter starts empty; its contents come from setInputFindText as the user
        // types.
        madpater_type = new HomeFindTypeAdpater(mContext, new ArrayList<>());
        madpater_history = new HomeFIndHistoryAdpater(mContext, inputhistory);

        recyclerview_findhistory.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_findhistory.setItemAnimator(new DefaultItemAnimator());
        recyclerview_findhistory.setAdapter(madpater_history);

        recyclerview_findtype.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_findtype.setItemAnimator(new DefaultItemAnimator());
        recyclerview_findtype.setAdapter(madpater_type);

        recyclerview_findgoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_findgoods.setItemAnimator(new DefaultItemAnimator());
        // Result rows are read from listdata. It is declared further down with an initializer, so
        // it is already a list here; getGoodListData fills it and then notifies this adapter.
        recyclerview_findgoods.setAdapter(new RecyclerViewListAdpater(mContext).setLayoutId(R.layout.item_goods).setListData(listdata).setbindview(new RecyclerViewListAdpater.BandingView() {
            @Override
            public void setData(RecycleViewHolder holder, Object data, final int position) {
                ImageView image_goods = holder.getItemView(R.id.image_goods);
                TextView tv_goodsname = holder.getItemView(R.id.tv_goodsname);
                TextView tv_normsname = holder.getItemView(R.id.tv_normsname);
                TextView tv_price = holder.getItemView(R.id.tv_price);
                final GoodSbBean mdata = listdata.get(position);
                // A reused row must not keep the previous item's picture or texts: a null url
                // makes Glide clear the picture, and the texts are cleared first.
                if (!TextUtils.isEmpty(mdata.getNormsImg()))
                    GlideUntils.loadImage(mContext, mdata.getNormsImg(), image_goods);
                else
                    GlideUntils.loadImage(mContext, null, image_goods);
                tv_goodsname.setText("");
                tv_normsname.setText("");
                if (!TextUtils.isEmpty(mdata.getGoodsName())) {
                    tv_goodsname.setText(mdata.getGoodsName());
                }
                if (!TextUtils.isEmpty(mdata.getNormsName())) {
                    tv_normsname.setText(mdata.getNormsName());
                }
                tv_price.setText("¥" + mdata.getPrice());
                holder.getItemView(R.id.tv_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label is read from listdata when the row is clicked. Any label
                        // containing the character 3 opens the detail screen with the extra
                        // argument 2; otherwise only the id is passed. For example, a label of
                        // "1,3" takes the first branch.
                        if (listdata.get(position).getLabel().indexOf("3") >= 0) {
                            GoodsDetailActivity.startactivity(mContext, mdata.getId(), 2);
                        } else {
                            GoodsDetailActivity.startactivity(mContext, mdata.getId());
                        }
                    }
                });
            }
        }));

        // Plain text input whose IME action key is Search; pressing it is handled by mlister.
        edi_input.setInputType(InputType.TYPE_CLASS_TEXT);
        edi_input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edi_input.setOnEditorActionListener(mlister);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        edi_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including setText from a history tap. Text that is
                // non-empty after trim shows the suggestion list; empty text shows the history
                // panel. Either way the results layout is hidden, so any edit hides the current
                // results until a suggestion is picked again or a pending response arrives.
                findata = edi_input.getText().toString().trim();
                if (!TextUtils.isEmpty(findata)) {
                    madpater_type.setInputFindText(findata);
                    lin_history.setVisibility(View.GONE);
                    recyclerview_findtype.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    madpater_type.setInputFindText(findata);
                    lin_history.setVisibility(View.VISIBLE);
                    recyclerview_findtype.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });

        // Tapping a history entry only fills the input. The resulting text change brings up the
        // suggestion list, and no fetch happens until a suggestion is tapped.
        madpater_history.setOnListClickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                edi_input.setText(inputhistory.get(position));
            }
        });
        // This is the only place findata2 is set, so the refresh and load-more handlers below
        // search for the last picked term, not for whatever is currently typed.
        madpater_type.setOnlistOnclicLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                lin_history.setVisibility(View.GONE);
                recyclerview_findtype.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                findata2 = madpater_type.getDatas().get(position);
                getGoodListData(false);
            }
        });


        // Pull-to-refresh restarts at page 1 and replaces the results; load-more requests the next
        // page and appends to them.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getGoodListData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getGoodListData(true);
            }
        });

    }


    /**
     * Repeats the afterTextChanged switching when the Search key is pressed. It returns true for
     * every action, so every editor action is reported as consumed here.
     */
    TextView.OnEditorActionListener mlister = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int Action, KeyEvent event) {
            switch (Action) {
                case EditorInfo.IME_ACTION_SEARCH:
                    findata = edi_input.getText().toString().trim();
                    if (!TextUtils.isEmpty(findata)) {
                        madpater_type.setInputFindText(findata);
                        lin_history.setVisibility(View.GONE);
                        recyclerview_findtype.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        madpater_type.setInputFindText(findata);
                        lin_history.setVisibility(View.VISIBLE);
                        recyclerview_findtype.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                    break;
            }
            return true;
        }
    };


    /**
     * Plain launch with no extras; nothing is read from the Intent.
     */
    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, HomeFindActivity.class));
    }

    /**
     * Current result page, starting at 1; getGoodListData moves it, and a failed load-more rolls
     * it back.
     */
    private int page = 1;
    private List<GoodSbBean> listdata = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * type true means load-more, false means a fresh search. Example: on page 2 a load-more sets
     * page to 3 and sends page=3, pageSize=Contans.pagesize and searchValue=findata2. If that
     * fails, page goes back to 2, so the next load-more asks for page 3 again. A refresh sets page
     * to 1 and, on success, clears listdata before adding the new items.
     */
    private void getGoodListData(final boolean type) {
        if (type) {
            page++;
        } else {
            page = 1;
        }
        // Every request, load-more included, moves the searched term to the front of the history
        // and saves it.
        Addhistory(findata2);
        final HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Contans.pagesize);
        map.put("searchValue", findata2);
        Observable observable = ApiUtils.getApi().getGoodslist(map).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodSbBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<GoodSbBean>> gsCode) {
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (!type) {
                    listdata.clear();
                }
                // A missing or empty page adds nothing; after a refresh the list has already been
                // cleared, so no rows are shown.
                if (gsCode.getData() != null && gsCode.getData() != null && gsCode.getData().size() > 0) {
                    listdata.addAll(gsCode.getData());
                }
                // If an edit hid the results while the request was in flight, this shows them
                // again and hides the other two panels.
                if (refreshLayout.getVisibility() == View.GONE) {
                    lin_history.setVisibility(View.GONE);
                    recyclerview_findtype.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                recyclerview_findgoods.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (type) page = page - 1;
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }


    //选中的搜索词
    private String findata2 = "";

    /**
     * Moves mString to the front of the history and drops its earlier copy. Example: with history
     * [b, a], Addhistory("a") removes index 1, leaving [b], then inserts at 0 to give [a, b]. The
     * label then reads 搜索历史2条 and the array is saved under input_history. With an empty history
     * the term is simply appended.
     */
    private void Addhistory(String mString) {
        if (inputhistory.size() > 0) {
            for (int i = 0; i < inputhistory.size(); i++) {
                if (inputhistory.get(i).equals(mString)) {
                    inputhistory.remove(i);
                }
            }
            inputhistory.add(0, mString);
        } else {
            inputhistory.add(mString);
        }
        tv_historysize.setText("搜索历史" + inputhistory.size() + "条");
        SPUtils.getInstance().put("input_history", JSONObject.toJSONString(inputhistory));
        madpater_history.notifyDataSetChanged();
    }

}
