/*
 * Sends one piece of user feedback. The text from a single input is trimmed and rejected with a
 * toast if empty; otherwise it is posted as the content entry of a map. A loading dialog covers
 * the request. Success shows a toast and closes the screen, while an error keeps the text so the
 * user can resend.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    private EditText edi_content;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("意见反馈");
        // Kept in a field because submitdata reads it on every tap.
        edi_content = findViewById(R.id.edi_content);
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
        findViewById(R.id.btn_submitdata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitdata();
            }
        });
    }

    private void submitdata() {
        // Because of the trim, input made only of spaces counts as empty and is not sent.
        String content = edi_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        // Shown only after validation, so an empty input never opens the dialog. Both callbacks
        // dismiss it.
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        Observable observable = ApiUtils.getApi().submitfeedbackdata(map).compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> t) {
                dismissLoadingDialog();
                ToastUtils.showShort("提交成功");
                // Finishing returns to the previous screen, and nothing is passed back to it.
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }
}
