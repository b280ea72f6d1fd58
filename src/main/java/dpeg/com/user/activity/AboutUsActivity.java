/*
 * Shows the app's about page. The title and installed version name are set locally, then one
 * request fetches company details and fills the cooperation phone line only if the server returns
 * one. The back arrow just closes the page, and startactivty is the entry point other screens
 * call.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.AboutUsBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;

import io.reactivex.Observable;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_aboutus);
    }

    @Override
    protected void initData() {
        // The title and version are filled in right after the base setup. The version comes from
        // the installed package, not the server, so it shows even if the request below fails.
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_versionnaem)).setText("版本 " + AppUtils.getAppVersionName());
        findViewById(R.id.image_return_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getAboutus();
    }

    private void getAboutus() {
        // A raw Observable is passed to HttpUtil, so the subscriber's generic type decides how the
        // response body is read.
        Observable observable = ApiUtils.getApi().getAboutus().compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<AboutUsBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<AboutUsBean> t) {
                // With no data or an empty cooperate value, the line keeps whatever the layout
                // defines instead of showing an empty number.
                if (t.getData() != null && !TextUtils.isEmpty(t.getData().getCooperate())) {
                    ((TextView) findViewById(R.id.tv_cooperate)).setText("合作电话：" + t.getData().getCooperate());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    public static void startactivty(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }
}
