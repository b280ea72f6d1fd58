/*
 * Edits the user's nickname. Each time the screen starts it loads the current profile and, when a
 * nickname is present, puts it into the input, while a text watcher shows the clear icon only
 * while the input holds text. Tapping the save label in the title bar trims the input and rejects
 * an empty value with a toast. Otherwise it sends the value as the nickname field of an update
 * request and closes the screen on success. Both requests show a loading dialog that each of their
 * callbacks dismisses.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.bean.UserInfoBean;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class UpdateNicknameActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.edi_inputnickname)
    EditText mInputname;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.tv_rightdata)
    TextView tv_rightdata;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_updatenickname);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("修改昵称");
        // The shared title bar's right-hand text is made visible and used as the save button.
        tv_rightdata.setVisibility(View.VISIBLE);
        tv_rightdata.setText("保存");
        tv_rightdata.setTextColor(Color.parseColor("#4596FE"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mInputname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness matters here, so input made only of spaces still shows the icon
                // even though saving trims it away.
                if (!TextUtils.isEmpty(mInputname.getText().toString())) {
                    image_delete.setVisibility(View.VISIBLE);
                } else {
                    image_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.image_delete)
    public void deletedata() {
        // Setting empty text fires the watcher, which then hides the clear icon.
        mInputname.setText("");
    }

    @OnClick(R.id.tv_rightdata)
    public void rightdata() {
        // Trimmed first, so input made only of spaces counts as empty; for example "  abc " is
        // sent as "abc".
        String name = mInputname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }

        showLoadingDialog();
        HashMap<String,Object> params = new HashMap<>();
        // Only the nickname key is sent; no other profile field goes into the map.
        params.put("nickname", name);
        Observable observable = ApiUtils.getApi().updateUserInfo(params).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> t) {
                dismissLoadingDialog();
                ToastUtils.showShort("修改成功");
                // Closing on success returns to the previous screen; the new nickname is not
                // passed back.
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
    protected void onStart() {
        // Runs on every start rather than once, so coming back to this screen reloads the nickname
        // from the server into the input.
        super.onStart();
        getUserDetail();
    }

    private void getUserDetail() {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().getUserInfo()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserInfoBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfoBean> t) {
                dismissLoadingDialog();
                // Each link is checked, so a missing response, missing data or empty nickname
                // leaves the input as it is.
                if (t != null && t.getData() != null && !TextUtils.isEmpty(t.getData().getNickname())) {
                    // Setting the text also fires the watcher, so the clear icon appears for a
                    // loaded nickname.
                    mInputname.setText(t.getData().getNickname());
                }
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

    public static void startactivity(Context context) {
        Intent intent = new Intent(context, UpdateNicknameActivity.class);
        context.startActivity(intent);
    }

}
