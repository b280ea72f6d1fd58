/*
 * Shows the signed-in user's membership page by firing three independent requests on every resume:
 * the level list, the user's experience record and the profile. Each callback writes into shared
 * fields and views. The level list fills listdata and the experience record fills usermemberdata;
 * the row binder reads both, so both callbacks call notifyDataSetChanged to redraw rows with
 * whatever has arrived so far. setdata fills the header from usermemberdata, and row binding may
 * then overwrite the level title.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.RecyclerViewListAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.MemberListBean;
import dpeg.com.user.bean.MenberExpBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.UserInfoBean;
import dpeg.com.user.event.MainUpdateViewPagerEvent;
import dpeg.com.user.help.RecycleViewHolder;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.GlideUntils;
import dpeg.com.user.view.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipCenterActivity extends BaseActivity {
    @BindView(R.id.image_return_back)
    ImageView imageReturnBack;
    @BindView(R.id.tv_viprank)
    TextView tvViprank;
    @BindView(R.id.tv_userexp)
    TextView tvUserexp;
    @BindView(R.id.lin_usermessage)
    LinearLayout linUsermessage;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_minexp)
    TextView tvMinexp;
    @BindView(R.id.tv_maxmin)
    TextView tvMaxmin;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    /**
     * Null until the experience request succeeds; the row binder checks for null, and setdata is
     * only called after this is set.
     */
    private MenberExpBean usermemberdata;
    /**
     * Handed to the adapter once, so the list callback must clear and refill this same instance
     * rather than replace it.
     */
    private List<MemberListBean> listdata = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vipcenter);
    }

    /**
     * Requires usermemberdata to be non-null; the level label is written only for a non-empty
     * grade, so a blank grade keeps the previous text.
     */
    private void setdata() {
        if (!TextUtils.isEmpty(usermemberdata.getGrade())) {
            tvViprank.setText("会员等级" + usermemberdata.getGrade());
        }
        tvMaxmin.setText(usermemberdata.getNextGeadeMaxExp() + "");
        tvMinexp.setText(usermemberdata.getNextGeadeMinExp() + "");
        tvUserexp.setText("当前积分" + usermemberdata.getExperience());
        // Progress is a percentage of the next level's max exp, e.g. 250 exp of 1000 gives
        // 250*100/1000 = 25; the guards skip a zero divisor and values at or past the max, leaving
        // the bar where it was.
        if (usermemberdata.getExperience() > 0
                && usermemberdata.getNextGeadeMaxExp() > 0
                && usermemberdata.getNextGeadeMaxExp() > usermemberdata.getExperience()) {
            seekbar.setProgress(usermemberdata.getExperience() * 100 / usermemberdata.getNextGeadeMaxExp());
        }
    }

    @Override
    protected void initData() {
        super.initData();

        recyclerviewList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built once around the shared listdata; rows are rebuilt only when a
        // callback calls notifyDataSetChanged.
        recyclerviewList.setAdapter(new RecyclerViewListAdpater<>(mContext)
                .setLayoutId(R.layout.item_vipitem)
                .setListData(listdata)
                .setbindview(new RecyclerViewListAdpater.BandingView() {
                    @Override
                    public void setData(RecycleViewHolder recycleViewHolder, Object o, int i) {
                        View view = recycleViewHolder.getItemView(R.id.view);
                        TextView tv_text = recycleViewHolder.getItemView(R.id.tv_text);
                        LinearLayout lin = recycleViewHolder.getItemView(R.id.lin);
                        TextView tv_rank = recycleViewHolder.getItemView(R.id.tv_rank);
                        TextView tv_exp = recycleViewHolder.getItemView(R.id.tv_exp);
                        ImageView image = recycleViewHolder.getItemView(R.id.image);
                        TextView tv_cont = recycleViewHolder.getItemView(R.id.tv_cent);
                        MemberListBean memberListBean = listdata.get(i);
                        // Rows are numbered from 1 by position.
                        tv_text.setText(i + 1 + "");
                        // A row counts as reached when the user has some experience and at least
                        // the row's exp; before the experience data arrives, every row draws
                        // greyed out.
                        if (usermemberdata != null
                                && usermemberdata.getExperience() > 0
                                && usermemberdata.getExperience() >= memberListBean.getExp()) {
                            view.setBackgroundColor(Color.parseColor("#4596FE"));
                            tv_text.setVisibility(View.VISIBLE);
                            tv_text.setBackgroundResource(R.drawable.shape_vip_coretext);
                            lin.setBackgroundResource(R.drawable.shape_vipranke_back1);
                            image.setImageResource(R.mipmap.image_vip_bule);
                            tv_rank.setTextColor(Color.parseColor("#FF4596FE"));
                            tv_exp.setTextColor(Color.parseColor("#D89F31"));
                            tv_cont.setVisibility(View.VISIBLE);
                            // The highest reached row (the next level is not reached) writes the
                            // title and replaces what setdata wrote, in whatever order rows bind.
                            if (i + 1 == listdata.size() || usermemberdata.getExperience() < listdata.get(i + 1).getExp()) {
                                tvViprank.setText("会员等级:" + memberListBean.getMemberName());
                            }
                        } else {
                            view.setBackgroundColor(Color.parseColor("#AAAAAA"));
                            tv_text.setVisibility(View.INVISIBLE);
                            lin.setBackgroundResource(R.drawable.shape_vipranke_back2);
                            image.setImageResource(R.mipmap.image_vip_fei);
                            tv_rank.setTextColor(Color.parseColor("#AAAAAA"));
                            tv_exp.setTextColor(Color.parseColor("#AAAAAA"));
                            tv_cont.setVisibility(View.GONE);

                        }
                        // An empty name or null discount clears the text a recycled view holds.
                        if (!TextUtils.isEmpty(memberListBean.getMemberName())) {
                            tv_rank.setText(memberListBean.getMemberName());
                        } else {
                            tv_rank.setText("");
                        }
                        tv_exp.setText("积分" + memberListBean.getExp());
                        if (memberListBean.getDiscount() != null) {
                            tv_cont.setText("优惠" + memberListBean.getDiscount() + "%");
                        } else {
                            tv_cont.setText("");
                        }

                    }
                }));
    }

    public static void startactivity(Context activity) {
        activity.startActivity(new Intent(activity, VipCenterActivity.class));
    }

    /**
     * 获取用户等级列表
     */
    private void getUserMenberList() {
        // The RxHelper transformer is applied before HttpUtil subscribes, and the payload reaches
        // _onNext wrapped in StatusCode.
        Observable observable = ApiUtils.getApi().getMemberList()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MemberListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<MemberListBean>> tResult) {
                // Clearing first means an empty or missing result leaves an empty list rather than
                // stale levels.
                listdata.clear();
                if (tResult != null
                        && tResult.getData() != null
                        && tResult.getData().size() > 0) {
                    listdata.addAll(tResult.getData());
                }
                // Redraws even on an empty result, so rows from an earlier resume disappear.
                recyclerviewList.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 获取用户会员数据
     */
    private void getUserMemberExp() {
        Observable observable = ApiUtils.getApi().getUserExpData()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MenberExpBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<MenberExpBean> tResult) {
                // A missing payload keeps the previous usermemberdata and header, but the rows are
                // still redrawn.
                if (tResult != null
                        && tResult.getData() != null) {
                    usermemberdata = tResult.getData();
                    setdata();
                }
                // Needed because the row binder reads usermemberdata; without it, rows loaded
                // before this response would stay grey.
                recyclerviewList.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    @OnClick(R.id.image_return_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_gotomorebanlance)
    public void gotomorebanlance() {
        AddBalanceActivity.startactivity(mContext);
    }

    @OnClick(R.id.lin_csigou)
    public void caigou() {
        // Posts MainUpdateViewPagerEvent(0) on the default EventBus before finishing, so a
        // subscriber can react while this screen closes.
        EventBus.getDefault().post(new MainUpdateViewPagerEvent(0));
        finish();
    }

    private void getUserInfo() {
        Observable observable = ApiUtils.getApi().getUserInfo()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserInfoBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfoBean> tResult) {
                // Avatar and nickname are written only when non-empty, so a blank value keeps
                // whatever the views showed.
                if (tResult != null && tResult.getData() != null) {
                    if (!TextUtils.isEmpty(tResult.getData().getAvatar())) {
                        GlideUntils.loadImage(mContext, tResult.getData().getAvatar(), imageHead);
                    }
                    if (!TextUtils.isEmpty(tResult.getData().getNickname())) {
                        tv_nickname.setText(tResult.getData().getNickname());
                    }


                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * Requests go out on every resume, so returning from the balance screen reloads all three, and
     * their callbacks may arrive in any order.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getUserMenberList();
        getUserMemberExp();
        getUserInfo();
    }


}
