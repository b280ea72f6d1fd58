/*
 * Collects a join application (gender, a province, city and district path, an investment band, an
 * experience band, phone, name and free-text proposal) and posts it as one map. initData calls
 * getCityList, whose reply builds the three wheel adapters and the ChoicePathDialog. That dialog's
 * three item listeners update the index fields and the province, city and are picks, and setData
 * shows the resulting path. onViewClicked handles every bound click and builds the two bottom
 * menus on first use; those menus set type_edu and type_exp. jioinus checks each required choice
 * and field in turn, submits, and closes the screen on success.
 */
package dpeg.com.user.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.ProvieBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.view.BottomMenuDialog;
import dpeg.com.user.view.ChoicePathDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JoinUsActiviy extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.text_exp)
    TextView textExp;
    @BindView(R.id.check_man)
    CheckBox checkMan;
    @BindView(R.id.check_woman)
    CheckBox checkWoman;
    @BindView(R.id.edi_phone)
    EditText edi_phone;
    @BindView(R.id.edi_inputname)
    EditText ediInputname;
    @BindView(R.id.edi_inputcontent)
    EditText ediInputcontent;
    /**
     * Stays null until a city-list reply arrives; the path-row click uses that null to choose
     * between fetching again and showing the dialog.
     */
    private ChoicePathDialog choicepath = null;
    private Dialog dialog_ed;
    private Dialog dialog_exp;
    /**
     * Adapters for the province, city and district wheels. They are created once, on the first
     * reply, and handed to the dialog together with the three lists.
     */
    private BaseWheelAdapter madpater1;
    private BaseWheelAdapter madpater2;
    private BaseWheelAdapter madpater3;

    /**
     * Backing lists for the three wheels. The second and third start with the first province's
     * cities and that city's districts; later picks pass new lists to the dialog through
     * setListdata2 and setListdata3.
     */
    List<ProvieBean> listdata = new ArrayList<>();
    List<ProvieBean.CityBean> listdata2 = new ArrayList<>();
    List<ProvieBean.CityBean.DistrictBean> listdata3 = new ArrayList<>();
    /**
     * Current picks. are must be non-null before jioinus will submit, and setData prints whichever
     * of the three are non-null.
     */
    private ProvieBean province = null;
    private ProvieBean.CityBean city = null;
    private ProvieBean.CityBean.DistrictBean are = null;
    /**
     * Positions last reported by the province and city wheels. The city and district listeners
     * index through them, so index2 always refers to a city of the province at index1.
     */
    private int index1 = 0, index2 = 0, index3 = 0;
    /**
     * 0 means nothing chosen, and jioinus rejects it; the menu items set 1 to 4 in the order they
     * are listed.
     */
    private int type_edu = 0;//投资额度
    private int type_exp = 0;//经验
    /**
     * 1 for the male choice and 0 for the female one. It starts at 1, so a form can be sent
     * without touching the gender boxes.
     */
    private int type_sex = 1;//性别

    @Override
    protected void initView() {
        setContentView(R.layout.activity_joinus);
    }


    /**
     * Passes no extras, so the screen always opens with an empty form.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, JoinUsActiviy.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches the region tree as soon as the screen starts, so the path dialog is normally
        // ready before the path row is tapped.
        getCityList();
    }

    @OnClick({R.id.image_return_back, R.id.check_man, R.id.lin_main, R.id.lin_woman, R.id.check_woman, R.id.lin_choicepath, R.id.lin_exp, R.id.lin_edu, R.id.btn_sumitdata})
    public void onViewClicked(View view) {
        // Each checkbox shares a case with its surrounding row, so tapping either one sets both
        // boxes the same way and keeps exactly one checked.
        switch (view.getId()) {
            case R.id.image_return_back:
                finish();
                break;
            case R.id.check_man:
            case R.id.lin_main:
                checkMan.setChecked(true);
                checkWoman.setChecked(false);
                type_sex = 1;
                break;
            case R.id.check_woman:
            case R.id.lin_woman:
                checkMan.setChecked(false);
                checkWoman.setChecked(true);
                type_sex = 0;
                break;
            case R.id.lin_choicepath:
                // The city list loads asynchronously, so the dialog may not exist yet
                if (choicepath == null) getCityList();
                else choicepath.show();
                break;
            case R.id.lin_exp:
                // Built on the first tap and reused after that. Each item stores its code in
                // type_exp, shows its label and dismisses the menu.
                if (dialog_exp == null) {
                    dialog_exp = new BottomMenuDialog.Builder(mContext).addMenu("小于三年", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type_exp = 1;
                            textExp.setText("小于三年");
                            dialog_exp.dismiss();
                        }
                    }).addMenu("三年至五年", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type_exp = 2;
                            textExp.setText("三年至五年");
                            dialog_exp.dismiss();
                        }
                    }).addMenu("五年至十年", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type_exp = 3;
                            textExp.setText("五年至十年");
                            dialog_exp.dismiss();
                        }
                    }).addMenu("十年以上", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type_exp = 4;
                            textExp.setText("十年以上");
                            dialog_exp.dismiss();
                        }
                    }).create();
                }
                dialog_exp.show();
                break;
            case R.id.lin_edu:
                // Built on the first tap and reused after that. Each item stores its code in
                // type_edu, shows its label in tvEdu and dismisses the menu.
                if (dialog_ed == null) {
                    dialog_ed = new BottomMenuDialog.Builder(mContext).addMenu("低于10万", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type_edu = 1;
                            tvEdu.setText("低于10万");
                            dialog_ed.dismiss();
                        }
                    }).addMenu("10万至30万", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type_edu = 2;
                            tvEdu.setText("10万至30万");
                            dialog_ed.dismiss();
                        }
                    }).addMenu("30万至50万", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type_edu = 3;
                            tvEdu.setText("30万至50万");
                            dialog_ed.dismiss();
                        }
                    }).addMenu("50万以上", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type_edu = 4;
                            tvEdu.setText("50万以上");
                            dialog_ed.dismiss();
                        }
                    }).create();
                }
                dialog_ed.show();
                break;
            case R.id.btn_sumitdata:
                jioinus();
                break;
            default:
                break;

        }
    }

    /**
     * Shows the loader and requests the region list. A reply builds the adapters, the lists and
     * the path dialog. A failure only hides the loader and shows the message, which leaves
     * choicepath null, so a later tap on the path row retries.
     */
    private void getCityList() {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi()
                .getcitylist().compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ProvieBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ProvieBean>> responseBase) {
                dismissLoadingDialog();
                // A null reply leaves choicepath null, just as a failure does.
                if (responseBase == null) return;
                // Each adapter reuses the row view or creates a WheelItem, then writes the name of
                // the item at that position.
                if (madpater1 == null) {
                    madpater1 = new BaseWheelAdapter<ProvieBean>() {
                        @Override
                        protected View bindView(int position, View convertView, ViewGroup parent) {
                            if (convertView == null) {
                                convertView = new WheelItem(JoinUsActiviy.this.mContext);
                            }
                            ((WheelItem) convertView).setText(mList.get(position).getName());
                            return convertView;
                        }
                    };
                }
                if (madpater2 == null) {
                    madpater2 = new BaseWheelAdapter<ProvieBean.CityBean>() {
                        @Override
                        protected View bindView(int position, View convertView, ViewGroup parent) {
                            if (convertView == null) {
                                convertView = new WheelItem(JoinUsActiviy.this.mContext);
                            }
                            ((WheelItem) convertView).setText(mList.get(position).getName());
                            return convertView;
                        }
                    };
                }
                if (madpater3 == null) {
                    madpater3 = new BaseWheelAdapter<ProvieBean.CityBean.DistrictBean>() {
                        @Override
                        protected View bindView(int position, View convertView, ViewGroup parent) {
                            if (convertView == null) {
                                convertView = new WheelItem(JoinUsActiviy.this.mContext);
                            }
                            ((WheelItem) convertView).setText(mList.get(position).getName());
                            return convertView;
                        }
                    };
                }
                // Seeds the wheels from the first province and its first city, so the reply needs
                // at least one province whose first city has a district list.
                listdata.addAll(responseBase.getData());
                listdata2.addAll(responseBase.getData().get(0).getCity());
                listdata3.addAll(responseBase.getData().get(0).getCity().get(0).getDistrict());
                // The plain click listener does nothing; the three list listeners that follow
                // drive the cascade.
                choicepath = new ChoicePathDialog(JoinUsActiviy.this.mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, madpater1, madpater2, madpater3, listdata, listdata2, listdata3, new ListOnClickLister() {
                    @Override
                    public void ItemOnclick(View view, int position) {
                        // A province pick stores its position and province and hands that
                        // province's cities to the city wheel.
                        index1 = position;
                        province = listdata.get(index1);
                        choicepath.setListdata2(listdata.get(index1).getCity());
                    }
                }, new ListOnClickLister() {
                    @Override
                    public void ItemOnclick(View view, int position) {
                        // Looks the city up through index1, so it always reads from the province
                        // picked last.
                        index2 = position;
                        city = listdata.get(index1).getCity().get(index2);
                        choicepath.setListdata3(listdata.get(index1).getCity().get(index2).getDistrict());
                    }
                }, new ListOnClickLister() {
                    @Override
                    public void ItemOnclick(View view, int position) {
                        index3 = position;
                        // Only this district pick sets are, the value jioinus requires, and
                        // refreshes the shown path. A province or city pick also ends here, as
                        // refilling the next wheel selects and reports its first row. Province and
                        // city are set here too, for wheels left on their first row.
                        province = listdata.get(index1);
                        city = listdata.get(index1).getCity().get(index2);
                        are = listdata.get(index1).getCity().get(index2).getDistrict().get(position);
                        setData();
                    }
                });
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);

    }

    private void setData() {
        // Joins the non-null names with single spaces and adds no space after the district. For
        // example, picks P, C and D give "P C D", while P and C alone give "P C " with a trailing
        // space.
        String path = "";

        if (province != null) {
            path = path + province.getName() + " ";
        }
        if (city != null) {
            path = path + city.getName() + " ";
        }
        if (are != null) {
            path = path + are.getName() + "";
        }
        tvPath.setText(path);
    }

    private void jioinus() {
        // Checks run in form order and stop at the first gap, showing one toast. Location is
        // checked only through are, because the district listener sets province and city at the
        // same moment.
        if (are == null) {
            ToastUtils.showShort("请选择您的省份");
            return;
        }
        if (type_edu == 0) {
            ToastUtils.showShort("请选择投资额度");
            return;
        }
        if (type_exp == 0) {
            ToastUtils.showShort("请选择您的从业经验");
            return;
        }
        // Phone and name only have to be non-empty; the proposal text is optional and is sent
        // exactly as typed.
        if (TextUtils.isEmpty(edi_phone.getText().toString()) ) {
            ToastUtils.showShort("请输入您的联系方式");
            return;
        }

        if (TextUtils.isEmpty(ediInputname.getText().toString())) {
            ToastUtils.showShort("请输入您的昵称");
            return;
        }
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        // The area is sent as the district's adcode.
        map.put("area",are.getAdcode());
        // exp, quota and sex carry the 1 to 4 and 0 or 1 codes set by the menus and the gender
        // boxes.
        map.put("exp",type_exp);
        map.put("phone",edi_phone.getText().toString());
        map.put("proposal",ediInputcontent.getText().toString());
        map.put("quota",type_edu);
        map.put("sex",type_sex);
        map.put("username",ediInputname.getText().toString());
        Observable observable = ApiUtils.getApi()
                .submitjoinusdata(map).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> responseBase) {
                // Any successful reply, whatever its data, shows the toast and then closes the
                // screen.
                dismissLoadingDialog();
                ToastUtils.showShort( "已提交申请，请耐心等待");
                finish();

            }

            @Override
            protected void _onError(String message) {
                // On failure the form stays filled in, so pressing submit again resends the same
                // values.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);

    }


}
