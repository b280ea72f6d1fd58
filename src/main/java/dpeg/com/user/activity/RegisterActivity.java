/*
 * Collects a phone number, a verification code, a city and a store through four RegisterInputView
 * rows, then posts them to the register API. The city and store pickers are separate screens that
 * send their choices back through EventBus, received by choiceCity and choiceStore. The activity
 * is registered in initData and unregistered in onDestroy. The chosen city sets adcode and clears
 * any chosen store, so picking a store always comes after picking a city. register validates the
 * fields in order, and on success it posts the chosen store and finishes.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.AreaBean;
import dpeg.com.user.bean.RegisterStoreBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.event.ChoiceAgrentEventBean;
import dpeg.com.user.event.ChoiceCityEvent;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.view.RegisterInputView;

import io.reactivex.Observable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册：手机号、验证码、所在城市（ChoiceCityActivity）、门店（ChoiceAreaActivity），同意协议后提交。
 * 注册参数 phone、code、companyId（门店 id）；成功后回到登录页并选中该门店。
 */
public class RegisterActivity extends BaseActivity {
    private RegisterInputView input_phone, input_code, input_city, input_store;
    private CheckBox cb_agreement;
    /**
     * Null until a city event arrives, which blocks both the store picker and registration.
     */
    private ChoiceCityEvent cityEvent = null;
    /**
     * -1 until a city is chosen; then it holds the adcode of the most specific non-null region
     * level.
     */
    private long adcode = -1;
    /**
     * Reset to null whenever the city changes, so the user must pick a store again.
     */
    private RegisterStoreBean store = null;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here, before any picker is opened, so events that come back from those
        // screens are received.
        EventBus.getDefault().register(this);
        input_phone = new RegisterInputView(mContext, "手机号", "请输入手机号");
        input_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        // The code input view itself is passed to getcode along with the phone text.
        input_code = new RegisterInputView(mContext, "验证码", "请输入验证码", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.getcode(RegisterActivity.this, input_phone.getediinputdata(), input_code);
            }
        }, 1);
        input_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_city = new RegisterInputView(mContext, "所在城市", "请选择城市", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current selection, which is null the first time.
                ChoiceCityActivity.startactiivty(mContext, cityEvent);
            }
        }, 2);
        input_store = new RegisterInputView(mContext, "门店", "请选择门店", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoChoiceStore();
            }
        }, 2);
        // The order of addView calls is the order of the rows inside lin_input.
        LinearLayout lin_input = findViewById(R.id.lin_input);
        lin_input.addView(input_phone);
        lin_input.addView(input_code);
        lin_input.addView(input_city);
        lin_input.addView(input_store);
        cb_agreement = findViewById(R.id.cb_agreement);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.image_return_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_useragreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.startactivity(mContext, AgreementActivity.USER_AGREENENT);
            }
        });
        findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.startactivity(mContext, AgreementActivity.PRIVACY_ARGEEMENT);
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    private void gotoChoiceStore() {
        if (cityEvent == null) {
            ToastUtils.showShort("请先选择城市");
            return;
        }
        // 商家列表按这个手机号标出已注册的门店
        if (!TextUtils.isEmpty(input_phone.getediinputdata())) {
            // Written only when non-empty, so an empty field leaves any earlier saved phone in
            // place.
            SPUtils.getInstance().put(Contans.PHONE, input_phone.getediinputdata());
        }
        // Store list is filtered by the most specific region chosen, e.g. a district's adcode when
        // a district was picked.
        ChoiceAreaActivity.startactivity(mContext, adcode);
    }

    /**
     * ChoiceCityActivity 选好地区后不会自己关闭，这里关闭它；换了地区要重新选门店
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceCity(ChoiceCityEvent event) {
        cityEvent = event;
        String name = "";
        // Each later non-null level overwrites adcode. For example, province, city and district
        // all set gives "P C D" with the district's adcode, and a null district gives "P C" with
        // the city's adcode.
        for (AreaBean bean : new AreaBean[]{event.getProvice(), event.getCity(), event.getArea()}) {
            if (bean != null) {
                name += bean.getName() + " ";
                adcode = bean.getAdcode();
            }
        }
        input_city.setHintText(name.trim());
        // Without clearing, a store from the old region could be submitted with the new city.
        store = null;
        input_store.setHintText("");
        ActivityUtils.finishActivity(ChoiceCityActivity.class);
    }

    /**
     * ChoiceAreaActivity 选了未注册的门店
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceStore(RegisterStoreBean bean) {
        store = bean;
        input_store.setHintText(bean.getCompany());
    }

    private void register() {
        String phone = input_phone.getediinputdata();
        String code = input_code.getediinputdata();
        // The first check that fails stops registration; for the phone, checkphone's result alone
        // decides.
        if (!LoginActivity.checkphone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (cityEvent == null) {
            ToastUtils.showShort("请选择城市");
            return;
        }
        if (store == null) {
            ToastUtils.showShort("请选择门店");
            return;
        }
        if (!cb_agreement.isChecked()) {
            ToastUtils.showShort("请阅读并同意用户协议和隐私协议");
            return;
        }
        // The dialog is closed in both the success and error callbacks.
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // The server takes the store's id as companyId.
        map.put("companyId", store.getId());
        Observable observable = ApiUtils.getApi().regiterUser(map).compose(RxHelper.getObservaleTransformer());
        // Passing lifecycleSubject ties the request to this activity, so it ends when the activity
        // is destroyed.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                dismissLoadingDialog();
                ToastUtils.showShort("注册成功");
                // 登录页选中刚注册的门店
                EventBus.getDefault().post(new ChoiceAgrentEventBean(store));
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here, paired with the register call in initData, so no events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
