/*
 * Shows one message's body in a WebView. initView sets the layout, then initData sets the title,
 * reads the message id from the launching Intent and calls getMessageDetail. That method shows a
 * loading dialog, requests the message through ApiUtils and, on success, loads the returned HTML
 * content into mwbview. startactivity is the entry point, and it writes the id under the same
 * "intent_data" key that initData reads.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.MessageBean;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.mwbview)
    WebView mwbview;
    /**
     * Message id taken from the launching Intent; it is null if the extra was not supplied, and in
     * that case null is still passed to getMessagedetail.
     */
    private String messageid;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_messagedetail);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("消息详情");

        // The key must match the one startactivity writes; a missing extra yields null rather than
        // an error.
        this.messageid = getIntent().getStringExtra("intent_data");
        getMessageDetail();
    }

    private void initWebView() {
        WebSettings mWebSettings = mwbview.getSettings();
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true);
/*支持js功能*/
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        // 设置可以支持缩放
        mWebSettings.setSupportZoom(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置默认缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置是否允许定位
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // 设置是否允许数据库
        mWebSettings.setDatabaseEnabled(true);
        // 设置字体大小
        mWebSettings.setTextSize(WebSettings.TextSize.LARGEST);
        // 设置支持自动适应屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setAllowFileAccess(true); //设置可以访问文件
        mWebSettings.setSupportZoom(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * The dialog opened here is closed in both _onNext and _onError, so either outcome clears it.
     */
    private void getMessageDetail() {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().getMessagedetail(messageid)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                    }

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MessageBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<MessageBean> messageBeanStatusCode) {
                dismissLoadingDialog();
                // Nothing is loaded unless the response, its data and its content are all present
                // and the content is non-empty, so an empty message leaves the WebView blank
                // without any toast.
                if (messageBeanStatusCode != null && messageBeanStatusCode.getData() != null && !TextUtils.isEmpty(messageBeanStatusCode.getData().getContent())) {
                    // The content passes through getNewData before loading; with a null base URL,
                    // relative links and resources in it resolve against about:blank.
                    mwbview.loadDataWithBaseURL(null, getNewData(messageBeanStatusCode.getData().getContent()), "text/html", "UTF-8", null);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // Only the error text from ProgressSubscriber is shown, and the WebView keeps
                // whatever it already displayed.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    @OnClick(R.id.image_return_back)
    public void finishactivity() {
        finish();
    }

    public static void startactivity(Context context, String intent_data) {
        Intent i = new Intent(context, MessageDetailActivity.class);
        i.putExtra("intent_data", intent_data);
        context.startActivity(i);
    }
}
