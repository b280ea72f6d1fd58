/*
 * Walks the user down a province, then city, then district path through one region tree fetched
 * from the server, and posts a ChoiceCityEvent on EventBus whenever a tap ends the path.
 * getCitylist fills pathlist with provinces and caches each province's cities and each city's
 * districts in two maps keyed by adcode. The item click handler uses type to tell which level was
 * tapped and swaps pathlist for the next cached level. Two header texts added in code plus tv_city
 * show the chosen path, and tapping them goes back to the province or city level. The event passed
 * in the intent only pre-fills these texts.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.adpater.ChoiceCityAdpater;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.AreaBean;
import dpeg.com.user.bean.RegisterCityBean;
import dpeg.com.user.bean.RegisterCityListBean;
import dpeg.com.user.bean.RegisterdistrictBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.event.ChoiceCityEvent;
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

import org.greenrobot.eventbus.EventBus;

public class ChoiceCityActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_city)
    RecyclerView recyclerview_city;
    @BindView(R.id.lin_addpath)
    LinearLayout lin_addpath;
    /**
     * These two header texts are inflated and added to lin_addpath in initData rather than bound.
     * They show the chosen city and district names.
     */
    private TextView city_view;
    private TextView area_view;
    @BindView(R.id.tv_city)
    TextView tv_city;

    /**
     * Current choices at each level. Each is set when a row of its level is tapped and is copied
     * into the posted event.
     */
    private AreaBean provice, city, area;
    /**
     * The single list shown by madpater. It holds only the current level, rebuilt as AreaBean
     * entries whose third argument is null.
     */
    private List<AreaBean> pathlist = new ArrayList<>();
    private ChoiceCityAdpater madpater;
    /**
     * Must match what pathlist currently holds, since the click handler reads the tapped row as
     * this level.
     */
    private int type = 1;//1 省份 2 城市 3 区县
    private ChoiceCityEvent event=null;
    private List<RegisterCityBean> listadata = new ArrayList<>();
    /**
     * Cities per province adcode. Only provinces with at least one city get an entry, so a missing
     * key makes the province a final choice.
     */
    private HashMap<Long, List<RegisterCityListBean>> citylist = new HashMap<>();
    /**
     * Districts per city adcode, filled the same way. A city without an entry ends the path at the
     * city level.
     */
    private HashMap<Long, List<RegisterdistrictBean>> district = new HashMap<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choicecity);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("选择城市");
        // May be null when the screen starts without the extra. It is used only to pre-fill the
        // header texts.
        event = (ChoiceCityEvent) getIntent().getSerializableExtra("intent_data");
        madpater = new ChoiceCityAdpater(mContext, pathlist);
        recyclerview_city.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_city.setItemAnimator(new DefaultItemAnimator());
        recyclerview_city.setAdapter(madpater);
        city_view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_area, null);
        area_view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_area, null);
        lin_addpath.addView(city_view);
        lin_addpath.addView(area_view);
        if (null!=event){
            if (event.getProvice() != null) {
                tv_city.setText(event.getProvice().getName());
            }
            if (event.getCity() != null) {
                city_view.setText(event.getCity().getName());
            }
            if (event.getArea() != null) {
                area_view.setText(event.getArea().getName());
            }
        }
        // Tapping the province header clears the city and district texts and reloads the whole
        // tree from the server, which resets the list to provinces.
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                city_view.setText("");
                area_view.setText("");
                getCitylist();
            }
        });
        // Going back to cities uses the cache and sends no request. It does nothing when no
        // province has been chosen yet or the chosen one has no cities.
        city_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                area_view.setText("");
                if (provice != null) {
                    if (citylist.get(provice.getAdcode()) != null) {
                        pathlist.clear();
                        List<RegisterCityListBean> list_city = citylist.get(provice.getAdcode());
                        for (RegisterCityListBean bean : list_city) {
                            pathlist.add(new AreaBean(bean.getAdcode(), bean.getName(), null));
                        }
                        madpater.notifyDataSetChanged();
                        type = 2;
                    }
                }
            }
        });
        getCitylist();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        madpater.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // Example: tapping a province whose adcode has an entry in citylist swaps in its
                // cities and sets type to 2. Tapping a city with no entry in district then posts
                // an event with the province and city and leaves the city list showing, because
                // posting does not finish this screen.
                switch (type) {
                    case 1:
                        provice = pathlist.get(position);
                        tv_city.setText(provice.getName());
                        if (citylist.get(pathlist.get(position).getAdcode()) != null) {
                            pathlist.clear();
                            List<RegisterCityListBean> list = citylist.get(provice.getAdcode());
                            for (RegisterCityListBean bean : list) {
                                pathlist.add(new AreaBean(bean.getAdcode(), bean.getName(), null));
                            }
                            madpater.notifyDataSetChanged();
                            type = 2;
                        } else {
                            ChoiceCityEvent event = new ChoiceCityEvent();
                            event.setProvice(provice);
                            EventBus.getDefault().post(event);
                        }
                        break;
                    case 2:
                        city = pathlist.get(position);
                        city_view.setText(city.getName());
                        if (district.get(pathlist.get(position).getAdcode()) != null) {
                            pathlist.clear();
                            List<RegisterdistrictBean> list = district.get(city.getAdcode());
                            for (RegisterdistrictBean bean : list) {
                                pathlist.add(new AreaBean(bean.getAdcode(), bean.getName(), null));
                            }
                            madpater.notifyDataSetChanged();
                            type = 3;
                        } else {
                            ChoiceCityEvent event = new ChoiceCityEvent();
                            event.setProvice(provice);
                            event.setCity(city);
                            EventBus.getDefault().post(event);
                        }
                        break;
                    // The district level always ends the path with all three choices. type stays
                    // 3, so further taps post again.
                    case 3:
                        area = pathlist.get(position);
                        area_view.setText(area.getName());
                        ChoiceCityEvent event = new ChoiceCityEvent();
                        event.setProvice(provice);
                        event.setCity(city);
                        event.setArea(pathlist.get(position));
                        EventBus.getDefault().post(event);
                        break;

                }
            }
        });
    }

    /**
     * Backing out also closes RegisterActivity.
     */
    @OnClick(R.id.image_return_back)
    public void finishactivity() {
        ActivityUtils.finishActivity(RegisterActivity.class);
        this.finish();
    }

    /**
     * The event travels as a Serializable extra under "intent_data", the key initData reads back.
     */
    public static void startactiivty(Context context,ChoiceCityEvent event) {
        Intent intent = new Intent(context, ChoiceCityActivity.class);
        intent.putExtra("intent_data",event);
        context.startActivity(intent);
    }

    /**
     * On success this resets the screen to the province level and rebuilds pathlist from the
     * response. It also adds cache entries for every province and city. The maps are not cleared
     * first, so entries from an earlier load remain unless the same adcode overwrites them.
     */
    private void getCitylist() {
        Observable observable = ApiUtils.getApi().getloginCity()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<RegisterCityBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<RegisterCityBean>> result) {
                pathlist.clear();
                type=1;
                if (result.getData() != null) {
                    for (RegisterCityBean bean : result.getData()) {
                        pathlist.add(new AreaBean(bean.getAdcode(), bean.getName(), null));
                        // The city list of every province, and the district list of every city,
                        // must be non-null, because their sizes are read directly.
                        if (bean.getCity().size() > 0) {
                            citylist.put(bean.getAdcode(), bean.getCity());
                            List<RegisterCityListBean> listdata = bean.getCity();
                            if (listdata != null && listdata.size() > 0) {
                                for (RegisterCityListBean bean1 : bean.getCity()) {
                                    List<RegisterdistrictBean> listdata_bean = bean1.getDistrict();
                                    if (listdata_bean.size() > 0) {
                                        district.put(bean1.getAdcode(), listdata_bean);
                                    }
                                }
                            }

                        }
                    }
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
     * Only delegates to the superclass; no requests or listeners are released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
