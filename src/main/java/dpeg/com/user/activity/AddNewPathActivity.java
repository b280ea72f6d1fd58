/*
 * Lets the user create a new delivery address, or edit one passed in by intent, with a name,
 * phone, street address and a province–city–district region picked on three linked wheels.
 * initData chooses the mode from the intent extra and starts the region fetch. The fetch result
 * builds the wheel adapters, fills the three lists and the ChoicePathDialog, and in edit mode
 * matches the saved region. Wheel listeners write the chosen province, city and district into
 * shared fields, which setData turns into the region label and the save methods read for the
 * region code. Saving must pass issubmitdata and a phone check, then posts either an add or an
 * update.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.AddressListBean;
import dpeg.com.user.bean.ProvieBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.minterface.ListOnClickLister;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.view.ChoicePathDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddNewPathActivity extends BaseActivity {
    @BindView(R.id.image_return_back)
    ImageView imageReturnBack;
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.tv_rightdata)
    TextView tvRightdata;
    @BindView(R.id.tv_save)
    Button tvSave;
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.edi_name)
    EditText ediName;
    @BindView(R.id.edi_phone)
    EditText ediPhone;
    @BindView(R.id.edi_path)
    EditText ediPath;

    /**
     * Stays null until the city list loads successfully; onViewClicked treats null here as a
     * reason to request the list again instead of showing a dialog.
     */
    private ChoicePathDialog choicepath=null;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_addnewpath);
    }
    /**
     * The address being edited, or null when creating; this null test picks the title, the save
     * request and whether the saved region is matched.
     */
    private AddressListBean mdata;

    @Override
    protected void initData() {
        super.initData();
        // Both startactivity overloads use the same "intent_data" key; the one without a bean
        // leaves it absent, so this yields null.
        mdata= (AddressListBean) getIntent().getSerializableExtra("intent_data");
        if(mdata==null){
            tvTitlename.setText("新建收货地址");
        }else{
            tvTitlename.setText("修改收货地址");

            // Each saved field is copied only when non-empty, leaving the edit blank otherwise;
            // the region label is filled later, once the city list arrives.
            if(!TextUtils.isEmpty(mdata.getPhone()))
            ediPhone.setText(mdata.getPhone());
            if(!TextUtils.isEmpty(mdata.getConsignee()))
            ediName.setText(mdata.getConsignee());
            if(!TextUtils.isEmpty(mdata.getAddress()))
            ediPath.setText(mdata.getAddress());
        }

        // Fetched in both modes, since the wheels need the full province list and edit mode needs
        // it to turn the saved region code into a label.
        getCityList();
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, AddNewPathActivity.class));
    }
    public static void startactivity(Context context,AddressListBean bean) {
        Intent intent=new Intent(context, AddNewPathActivity.class);
        intent.putExtra("intent_data",bean);
        context.startActivity(intent);
    }

    /**
     * The binding class routes clicks on all three ids to this one method; the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.image_return_back, R.id.tv_save,R.id.lin_choicpath})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return_back:
                finish();
                break;
            case R.id.lin_choicpath:
                // A null dialog means no fetch has succeeded yet, so tapping the region row starts
                // another fetch rather than opening anything.
                if(choicepath==null){
                    getCityList();
                }else{
                    choicepath.show();
                }
                break;
            case R.id.tv_save:
                String name=ediName.getText().toString();
                String path=ediPath.getText().toString();
                String phone=ediPhone.getText().toString();
                // issubmitdata runs first, so an empty field stops the save before the phone
                // format is checked; it also refreshes the button background.
                if(!issubmitdata())return;
                // RegexUtils.isMobileExact tests the text against the library's exact
                // mobile-number pattern; a failing number shows a toast and nothing is sent.
                if(!RegexUtils.isMobileExact(phone)){
                    ToastUtils.showShort("非法手机号");
                    return;
                }
                // The same null test as initData: no bean means a new address, otherwise the
                // update carries the bean's id.
                if(mdata==null) {
                    addNewPath(name, path, phone);
                }else {
                    updatePath(name, path, phone);
                }
                break;
            default:break;
        }
    }

    /**
     * Returns true only when all four texts are non-empty, counting the region label tv_path as
     * well as the three edits, and as a side effect sets the save button to its active or greyed
     * background. Example: name, phone and address filled but no region picked leaves tv_path
     * empty, so this returns false and greys the button.
     */
    private boolean issubmitdata() {
        String name=ediName.getText().toString();
        String path=ediPath.getText().toString();
        String phone=ediPhone.getText().toString();
        String path2=tv_path.getText().toString();
        if(TextUtils.isEmpty(name)||TextUtils.isEmpty(path)||
                TextUtils.isEmpty(phone)||TextUtils.isEmpty(path2)){
            tvSave.setBackgroundResource(R.drawable.shape_addpath_savepath_hui);
            return false;
        }else {
            tvSave.setBackgroundResource(R.drawable.shape_loginout_btn);
            return true;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only the three edits are watched; tv_path is not, so picking a region alone does not
        // restyle the save button until an edit changes or save is pressed.
        ediName.addTextChangedListener(mtextwatcher);
        ediPath.addTextChangedListener(mtextwatcher);
        ediPhone.addTextChangedListener(mtextwatcher);

    }

    TextWatcher mtextwatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Called for its background side effect; the returned flag is ignored here.
            issubmitdata();
        }
    };
    private BaseWheelAdapter madpater1;
    private BaseWheelAdapter madpater2;
    private BaseWheelAdapter madpater3;
    /**
     * The three wheel lists: every province, the cities of one province, and the districts of one
     * city. They are filled from the response, and later picks pass the new lower-level lists to
     * the dialog through setListdata2 and setListdata3.
     */
    List<ProvieBean> listdata=new ArrayList<>();
    List<ProvieBean.CityBean> listdata2=new ArrayList<>();
    List<ProvieBean.CityBean.DistrictBean> listdata3=new ArrayList<>();
    /**
     * Loads the full province tree with a loading dialog shown, tying the subscription to
     * lifecycleSubject. Success builds the picker; failure dismisses the dialog and toasts the
     * message, leaving choicepath null.
     */
    private void getCityList() {
        showLoadingDialog();
        Observable obser = ApiUtils.getApi().getcitylist()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(obser, new ProgressSubscriber<List<ProvieBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ProvieBean>> listStatusCode) {
                dismissLoadingDialog();
                if (listStatusCode != null) {
                    // when editing, show the saved district as the current selection
                    if(mdata!=null){
                        // The loops do not stop at a match, so if several districts match, the
                        // last one wins. Only are is set here; province and city stay null until the
                        // user picks on the wheels.
                        for(ProvieBean bean:listStatusCode.getData()){
                            for(ProvieBean.CityBean bean2:bean.getCity()){
                                for(ProvieBean.CityBean.DistrictBean bean3:bean2.getDistrict()){
                                    // Appending "" turns the adcode into a string so equals can
                                    // compare it with the saved region.
                                    if((bean3.getAdcode()+"").equals(mdata.getRegion())){
                                        tv_path.setText(bean.getName()+" "+bean2.getName()+" "+bean3.getName());
                                        are=bean3;
                                    }
                                }
                            }
                        }
                    }
                    // Each adapter is created once and kept in a field, so a repeated fetch reuses
                    // it; all three bind a WheelItem, reusing convertView when the wheel passes
                    // one, and show the item's name.
                    if(madpater1==null){
                        madpater1 = new BaseWheelAdapter<ProvieBean>() {
                            @Override
                            protected View bindView(int position, View convertView, ViewGroup parent) {
                                if (convertView == null) {
                                    convertView = new WheelItem(mContext);
                                }
                                ((WheelItem) convertView).setText(mList.get(position).getName());
                                return convertView;
                            }
                        };
                    }
                    if(madpater2==null){
                        madpater2 = new BaseWheelAdapter<ProvieBean.CityBean>() {
                            @Override
                            protected View bindView(int position, View convertView, ViewGroup parent) {
                                if (convertView == null) {
                                    convertView = new WheelItem(mContext);
                                }
                                ((WheelItem) convertView).setText(mList.get(position).getName());
                                return convertView;
                            }
                        };
                    }
                    if(madpater3==null){
                        madpater3 = new BaseWheelAdapter<ProvieBean.CityBean.DistrictBean>() {
                            @Override
                            protected View bindView(int position, View convertView, ViewGroup parent) {
                                if (convertView == null) {
                                    convertView = new WheelItem(mContext);
                                }
                                ((WheelItem) convertView).setText(mList.get(position).getName());
                                return convertView;
                            }
                        };
                    }
                    // Initial wheel contents mirror row 0 on each wheel: all provinces, the first
                    // province's cities and that city's districts. The get(0) calls need at least
                    // one province with at least one city, or they throw.
                    listdata.addAll(listStatusCode.getData());
                    listdata2.addAll(listStatusCode.getData().get(0).getCity());
                    listdata3.addAll(listStatusCode.getData().get(0).getCity().get(0).getDistrict());
                    // The first listener is empty; the next three receive picks from the province,
                    // city and district wheels, in that order.
                    choicepath=new ChoicePathDialog(mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }, madpater1, madpater2,madpater3,listdata,listdata2,listdata3,new ListOnClickLister() {
                        @Override
                        public void ItemOnclick(View view, int position) {
                            // index1 records the province row so the city and district listeners
                            // can walk down from it; the city wheel then gets that province's
                            // cities.
                            index1=position;
                            province=listdata.get(position);
                            choicepath.setListdata2(listdata.get(index1).getCity());
                        }
                    }, new ListOnClickLister() {
                        @Override
                        public void ItemOnclick(View view, int position) {
                            // Reads the province through index1, so it depends on the province
                            // wheel's last report. Example: index1 = 2 and position = 1 select the
                            // second city of the third province and load its districts.
                            index2=position;
                            city=listdata.get(index1).getCity().get(position);
                            choicepath.setListdata3(listdata.get(index1).getCity().get(index2).getDistrict());
                        }
                    }, new ListOnClickLister() {
                        @Override
                        public void ItemOnclick(View view, int position) {
                            // A district pick updates the label. A province or city pick resets the
                            // wheels below it to their first row, which reports here as well.
                            index3=position;
                            // Province and city are set here too, for wheels left on their first row.
                            province=listdata.get(index1);
                            city=listdata.get(index1).getCity().get(index2);
                            // Example: index1 = 2, index2 = 1 and position = 3 pick
                            // listdata[2].city[1].district[3], and setData writes all three names
                            // into the label.
                            are=listdata.get(index1).getCity().get(index2).getDistrict().get(position);
                            setData();
                        }
                    });
                }

            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }
    /**
     * Current picks shared by the wheel listeners, setData and the save methods; are must be set
     * before saving, since both save methods read its adcode.
     */
    private ProvieBean province=null;
    private ProvieBean.CityBean city=null;
    private ProvieBean.CityBean.DistrictBean are=null;
    /**
     * Rows last chosen on the province and city wheels. They start at 0 to match the initial lists
     * built from row 0.
     */
    private int index1=0;
    private int index2=0;
    private int index3=0;
    /**
     * Joins whichever picks are set. A district pick sets all three, so the label reads
     * "province city district", separated by single spaces.
     */
    private void setData() {
        String path="";
        if(province!=null){
            path=province.getName()+" ";
        }
        if(city!=null){
            path+=city.getName()+" ";
        }
        if(are!=null){
            path+=are.getName();
        }
        tv_path.setText(path);
    }

    /**
     * Posts a new address. The region field is the district adcode from are, not the label text;
     * address is the free-text street address. Success toasts and closes the screen.
     */
    private void addNewPath(String name, String path, String phone) {
        HashMap<String,Object> hashMap=new HashMap();
        hashMap.put("region",are.getAdcode());
        hashMap.put("phone",phone);
        hashMap.put("consignee",name);
        hashMap.put("address",path);
        Observable obser = ApiUtils.getApi().AddPath(hashMap)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(obser, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> listStatusCode) {
                ToastUtils.showShort("添加成功");
                finish();
            }

            @Override
            protected void _onError(String message) {
                // On failure the screen stays open with the entered data, so the user can press
                // save again.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Same request body as addNewPath plus the edited address id from mdata, so it runs only in
     * edit mode, where mdata is non-null.
     */
    private void updatePath(String name, String path, String phone) {
        HashMap<String,Object> hashMap=new HashMap();
        hashMap.put("region",are.getAdcode());
        hashMap.put("phone",phone);
        hashMap.put("consignee",name);
        hashMap.put("address",path);
        hashMap.put("id",mdata.getId());
        Observable obser = ApiUtils.getApi().updatePath(hashMap)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(obser, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> listStatusCode) {
                ToastUtils.showShort("修改成功");
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
