/*
 * Displays help-centre content fetched from the server as HTML in a WebView. initData sets the
 * title and calls getData, which shows a loading dialog and subscribes to getHelpCenter through
 * HttpUtil with the activity's lifecycleSubject. On success it passes the returned string through
 * getNewData and loads it into mWebView. Either callback closes the dialog, and errors appear as a
 * short toast.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class NewHelpCenterActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_newhelpcenter);

    }

    /**
     * Needs no extras, because the screen takes nothing from the Intent.
     */
    public static void startactivity(Context mContext) {
        Intent i = new Intent(mContext, NewHelpCenterActivity.class);
        mContext.startActivity(i);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitlename.setText("帮助中心");
        getData();
    }

    private void getData() {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().getHelpCenter()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<String>(mContext) {
            @Override
            protected void _onNext(StatusCode<String> stringStatusCode) {
                dismissLoadingDialog();
                // Unlike the message screen, only null is rejected here, so an empty string is
                // still loaded and shows a blank page.
                if (stringStatusCode != null && stringStatusCode.getData() != null) {
                    // With a null base URL, relative links in the HTML resolve against
                    // about:blank.
                    mWebView.loadDataWithBaseURL(null, getNewData(stringStatusCode.getData()), "text/html", "UTF-8", null);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // The request is not retried, so the page stays empty until the screen is opened
                // again.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.image_return_back)
    public void onViewClicked() {
        finish();
    }
}
