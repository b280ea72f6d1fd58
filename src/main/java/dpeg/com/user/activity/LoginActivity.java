/*
 * Builds the login form in code from three RegisterInputView rows added to lin_input, then checks
 * for saved login data and skips straight to MainActivity if any exists. A store can be set in two
 * ways: from the region dialog after a phone lookup, or from a ChoiceAgrentEventBean posted on
 * EventBus. Both paths go through choiceStore. login validates phone, code and store in that order
 * and only then sends the request. checkphone and getcode are static and take the activity and
 * input row as arguments instead of using this screen's fields.
 */
package dpeg.com.user.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.LoginDataBean;
import dpeg.com.user.bean.LoginRegionBean;
import dpeg.com.user.bean.RegisterAgentBean;
import dpeg.com.user.bean.RegisterStoreBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.contans.Contans;
import dpeg.com.user.event.ChoiceAgrentEventBean;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.view.RegisterInputView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录：手机号、验证码，再选这个手机号已注册的门店（按地区列出）。
 * 登录参数 phone、code、companyId（门店 id）；成功后保存 logindata、phone、path（门店）并进入首页。
 */
public class LoginActivity extends BaseActivity {
    private RegisterInputView input_phone, input_code, input_store;
    /**
     * Null until a store is picked, and login refuses to send while it is null.
     */
    private RegisterStoreBean store = null;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before the early-exit check below. onDestroy unregisters, so the pair stays
        // balanced even when the screen finishes at once.
        EventBus.getDefault().register(this);
        input_phone = new RegisterInputView(mContext, "手机号", "请输入手机号");
        input_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        input_code = new RegisterInputView(mContext, "验证码", "请输入验证码", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read when the button is tapped, not when the row is built, so the
                // current input is used.
                getcode(LoginActivity.this, input_phone.getediinputdata(), input_code);
            }
        }, 1);
        input_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_store = new RegisterInputView(mContext, "门店", "请选择门店", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLoginregion();
            }
        }, 2);
        LinearLayout lin_input = findViewById(R.id.lin_input);
        lin_input.addView(input_phone);
        lin_input.addView(input_code);
        lin_input.addView(input_store);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.startactivity(mContext);
            }
        });
        // 已登录（退出登录时清空 logindata）直接进入首页
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Contans.LOGINDATA))) {
            // This runs after the form is built, so the layout is fully set up even when the
            // screen closes straight away.
            MainActivity.startactivity(mContext);
            finish();
        }
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 登录和注册共用
     */
    static boolean checkphone(String phone) {
        // Empty input and a number that fails the library's exact mobile pattern give different
        // toasts. Both return false, and callers then just return.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码（登录和注册共用）：请求中和倒计时结束前验证码一栏不可用，不能再次获取
     */
    static void getcode(final BaseActivity activity, String phone, final RegisterInputView input_code) {
        // While the row is disabled a tap does nothing, not even a toast. The phone is checked
        // only when the row is enabled.
        if (!input_code.isEnabled() || !checkphone(phone)) {
            return;
        }
        // Disabled before the request, so a second tap during the request cannot send another one.
        input_code.setEnabled(false);
        activity.showLoadingDialog();
        Observable observable = ApiUtils.getApi().getCode(phone).compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(activity) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                activity.dismissLoadingDialog();
                // 倒计时结束前不能再次获取
                new CountDownTimer(Contans.GETCODE_TIMEMAX * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The timer ticks every second from GETCODE_TIMEMAX seconds. The count
                        // uses integer division, so 59400 ms remaining reads as 59.
                        input_code.setCodeText("重新获取 " + millisUntilFinished / 1000 + "S");
                    }

                    @Override
                    public void onFinish() {
                        // Only the timer's end or a failed request enables the row again.
                        input_code.setEnabled(true);
                        input_code.setCodeText("获取验证码");
                    }
                }.start();
            }

            @Override
            protected void _onError(String message) {
                activity.dismissLoadingDialog();
                input_code.setEnabled(true);
                ToastUtils.showShort(message);
            }
        }, "", activity.lifecycleSubject, false, true);
    }

    /**
     * 查询手机号可登录的地区和门店，选一个门店
     */
    private void getLoginregion() {
        String phone = input_phone.getediinputdata();
        if (!checkphone(phone)) {
            return;
        }
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().getLoginregion(phone).compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LoginRegionBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<LoginRegionBean>> result) {
                dismissLoadingDialog();
                // agents and names are filled in the same loop, so the dialog index which maps
                // directly to agents.get(which).
                final List<RegisterAgentBean> agents = new ArrayList<>();
                List<String> names = new ArrayList<>();
                if (result.getData() != null) {
                    for (LoginRegionBean region : result.getData()) {
                        for (RegisterAgentBean agent : region.getAgents()) {
                            agents.add(agent);
                            // Each label joins the region name and company with two spaces; region
                            // A and company B give "A  B".
                            names.add(region.getName() + "  " + agent.getCompany());
                        }
                    }
                }
                // Also reached when data is null or every region has an empty agent list.
                if (agents.isEmpty()) {
                    ToastUtils.showShort("该手机号还没有注册门店，请先注册");
                    return;
                }
                new AlertDialog.Builder(mContext).setTitle("选择门店")
                        .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Gson gson = new Gson();
                                // Gson copies the agent into a RegisterStoreBean by matching JSON
                                // field names. Fields with no counterpart keep their defaults.
                                choiceStore(gson.fromJson(gson.toJson(agents.get(which)), RegisterStoreBean.class));
                            }
                        }).show();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void choiceStore(RegisterStoreBean bean) {
        store = bean;
        // The company name is shown as the row's hint, not as input text.
        input_store.setHintText(bean.getCompany());
    }

    /**
     * 注册时选了已注册的门店（ChoiceAreaActivity），或注册成功，回到这里用该门店登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceAgrent(ChoiceAgrentEventBean event) {
        choiceStore(event.getData());
    }

    private void login() {
        String phone = input_phone.getediinputdata();
        String code = input_code.getediinputdata();
        if (!checkphone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (store == null) {
            ToastUtils.showShort("请选择门店");
            return;
        }
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // Only the store's id is sent. The whole store object is saved locally after success.
        map.put("companyId", store.getId());
        Observable observable = ApiUtils.getApi().login(map).compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginDataBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginDataBean> result) {
                dismissLoadingDialog();
                Gson gson = new Gson();
                // Login data and store are saved as JSON strings. A non-empty login data value is
                // what makes initData skip this screen next time.
                SPUtils.getInstance().put(Contans.LOGINDATA, gson.toJson(result.getData()));
                // phone is read inside the callback, which Java allows because it is never
                // reassigned after the first line of login.
                SPUtils.getInstance().put(Contans.PHONE, phone);
                SPUtils.getInstance().put(Contans.PATH, gson.toJson(store));
                MainActivity.startactivity(mContext);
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
        // Without this, EventBus keeps a reference to the finished activity and can still deliver
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
