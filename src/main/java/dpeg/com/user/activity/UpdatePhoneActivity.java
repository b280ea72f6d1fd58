/*
 * Lets the user bind a new phone number: the number and SMS code typed into the two fields are
 * checked locally, then posted to the user-info update endpoint, and the screen closes on success.
 * The code button requests a code for the same number. A background thread then counts down sixty
 * seconds and posts each tick to mHandler, which updates the button label on the main thread.
 * getcode, startTimmer and mHandler share cangetcode, which blocks a second code request until the
 * countdown ends or the request fails.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UpdatePhoneActivity extends BaseActivity {


    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_rightdata)
    TextView tv_rightdata;
    @BindView(R.id.edi_phone)
    EditText edi_phone;
    @BindView(R.id.edi_code)
    EditText edi_code;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_updateuserbangdingphone);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("绑定手机");
    }


    /**
     * Checks run in order: empty phone, phone not matching the exact-mobile pattern, then empty
     * code. The first failure shows a toast and nothing is sent.
     */
    @OnClick(R.id.btn_submitdata)
    public void Submitdata() {
        String phoneNum = edi_phone.getText().toString();
        String code = edi_code.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phoneNum)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        showLoadingDialog();
        // The map holds only phone and code, so only these fields go to updateUserInfo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("code", code);
        Observable<Object> observable = ApiUtils.getApi().updateUserInfo(map).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        // Both callbacks dismiss the loading dialog shown before the request. Only success closes
        // the screen, so after an error the user can correct the input and submit again.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                dismissLoadingDialog();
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


    @OnClick(R.id.image_return_back)
    public void finishactivity() {
        finish();
    }

    /**
     * startThread is only read by the countdown thread. cangetcode is true while a new code may be
     * requested.
     */
    private boolean startThread = true;
    private boolean cangetcode = true;

    /**
     * Applies the same phone checks as Submitdata; the code field is not needed to request a code.
     */
    @OnClick(R.id.tv_getcode)
    public void getcode() {
        String phoneNum = edi_phone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phoneNum)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        getcode(phoneNum);
    }

    /**
     * The flag is cleared before the request is sent, so taps during the request or the countdown
     * return here. It is set back only on error or when the countdown reaches its last tick.
     */
    private void getcode(String phone) {
        if (!cangetcode) {
            return;
        }
        cangetcode = false;
        showLoadingDialog();
        Observable<Object> observable = ApiUtils.getApi().getCode(phone).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> data) {
                dismissLoadingDialog();
                startTimmer();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                cangetcode = true;
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }

    private final int MAX_GETCODE_TIME = 60;

    /**
     * Sleeps one second before each message, so with MAX_GETCODE_TIME = 60 the handler receives
     * arg1 = 60, 59, … 1, the last about sixty seconds after start. The thread never touches views
     * itself; all label changes happen in mHandler.
     */
    private void startTimmer() {
        cangetcode = false;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (startThread) {
                        for (int i = MAX_GETCODE_TIME; i > 0; i--) {
                            Thread.sleep(1000);
                            Message message = new Message();
                            message.arg1 = i;
                            mHandler.sendMessage(message);
                        }
                    }
                } catch (Exception exception) {

                }
            }
        }.start();
    }

    /**
     * Built in a field initializer on the main thread with the default looper, so handleMessage
     * runs on the main thread. Values above 1 show the remaining seconds, from 60 down to 2. The
     * tick with arg1 = 1 restores the original label and re-enables code requests.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 > 1) {
                tv_getcode.setText("重新获取 " + msg.arg1 + "S");
            } else {
                cangetcode = true;
                tv_getcode.setText("获取验证码");
            }
        }
    };

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, UpdatePhoneActivity.class));
    }
}
