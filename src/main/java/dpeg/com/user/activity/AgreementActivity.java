/*
 * Shows either the user agreement or the privacy agreement as HTML in a WebView. Callers open it
 * through startactivity, which stores a type code under the "intent_type" extra. initData reads
 * that code into content_type, sets the title, and then calls getAgment. getAgment uses the same
 * field to choose the API request, and it loads the returned HTML into mWebView. A loading dialog
 * is shown for the whole request and dismissed on both success and error.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

// 协议页面
public class AgreementActivity extends BaseActivity {
    /**
     * Type codes passed through the "intent_type" extra; only these two values get a title in
     * initData.
     */
    public static final int USER_AGREENENT=256;
    public static final int  PRIVACY_ARGEEMENT=257;
    @BindView(R.id.mwbview)
    WebView mWebView;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    /**
     * Stays -1 when the extra is absent, which getAgment treats the same as the privacy type.
     */
    private int content_type=-1;
    @Override
    protected void initView() {
        setContentView(R.layout.activiy_agreement);
    }
    @Override
    protected void initData() {
        super.initData();
        //跳转页面的类型判断
        content_type=getIntent().getIntExtra("intent_type",-1);
        // There is no default branch, so an unknown code leaves the layout's own title text but
        // still loads a document.
        switch (content_type){
            case USER_AGREENENT:
                tv_titlename.setText("用户协议");
                break;
            case PRIVACY_ARGEEMENT:
                tv_titlename.setText("隐私协议");
                break;
        }
        // Must run after content_type is assigned, because getAgment picks its endpoint from it.
        getAgment();
    }

    @OnClick(R.id.image_return_back)
            public  void finishactivity(){
                finish();
            }
    private void  getAgment() {
        showLoadingDialog();
        // Only USER_AGREENENT calls gteindexImage; every other value, including 257 and -1, calls
        // getprivacy. The raw cast gives both branches one type for the ternary.
        Observable observable = (content_type == USER_AGREENENT ? (Observable) ApiUtils.getApi().gteindexImage() : ApiUtils.getApi().getprivacy()).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<String>(mContext) {
            @Override
            protected void _onNext(StatusCode<String> body) {
                dismissLoadingDialog();
                // A null or empty body leaves the WebView blank, but the dialog has already been
                // dismissed above.
                if (!TextUtils.isEmpty(body.getData())){
                    // The HTML goes through getNewData first; with a null base URL, relative links
                    // in it have no site to resolve against.
                    mWebView.loadDataWithBaseURL(null,getNewData(body.getData()),"text/html","UTF-8",null);
                }
            }
            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // Errors only dismiss the dialog and toast the message, with no retry.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Pass USER_AGREENENT or PRIVACY_ARGEEMENT as type; any other value opens the privacy text
     * with no title.
     */
    public  static  void  startactivity(Context mcontext,int type){
        Intent  intent=new Intent(mcontext,AgreementActivity.class);
        intent.putExtra("intent_type",type);
        mcontext.startActivity(intent);
    }
}
