/*
 * Settings screen: on setup it fills the title, the current cache size and the app version name,
 * then sends each tapped row to its action. Clearing the cache goes through a two-button confirm
 * dialog and then refreshes the size label. The feedback row and the two agreement rows open other
 * screens, and the contact row posts an event for a subscriber elsewhere to place the call.
 * Logging out calls the server first and, only when that succeeds, blanks the stored login values,
 * opens the login screen and closes both the main screen and this one.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.bean.StatusCode;
import dpeg.com.user.event.CallHomePhoneEvent;
import dpeg.com.user.http.HttpUtil;
import dpeg.com.user.http.ProgressSubscriber;
import dpeg.com.user.http.RxHelper;
import dpeg.com.user.rxjava.ApiUtils;
import dpeg.com.user.until.DataCleanManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SetingActivity extends BaseActivity {
   @BindView(R.id.tv_titlename)
    TextView tv_titlename;
   @BindView(R.id.tv_cathsize)
    TextView tv_cathsize;
   @BindView(R.id.tv_versionnaem)
    TextView tv_versionnaem;
    @Override
    protected void initView() {
        // The layout must contain every id bound by the fields above, because the binder looks
        // each one up as a required view.
        setContentView(R.layout.activity_seting);
    }
    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("系统设置");
        // Looking up the size can throw; any failure falls back to showing "0k" instead of leaving
        // the label blank.
        try {
            tv_cathsize.setText(DataCleanManager.getTotalCacheSize(this));
        }catch (Exception e){
            tv_cathsize.setText("0k");
        }
        tv_versionnaem.setText(AppUtils.getAppVersionName());
    }
    @OnClick(R.id.lin_clearcath)
    public void clearcath(){
        clearcachedialig();
    }

    /**
     * 清理缓存
     */
    private void clearcachedialig(){
        // Button order matters: index 0 cancels and index 1 confirms, which is the only index the
        // listener acts on.
        new AlertView("提示", "确认清除缓存？", null, null,
                new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                if (position == 1) {
                       // After clearing, the size is measured again rather than set to zero, so
                       // anything the clear could not remove still shows; a failed lookup again
                       // shows "0k".
                       DataCleanManager.clearAllCache(SetingActivity.this);
                       try {
                           tv_cathsize.setText(DataCleanManager.getTotalCacheSize(SetingActivity.this));
                       }catch (Exception e){
                           tv_cathsize.setText("0k");
                       }
                }
            }
        }).show();
    }
    @OnClick(R.id.image_return_back)
    public void  finishactivity(){
        finish();
    }
    /**
     * Static entry point that passes no extras, since this screen reads nothing from its Intent.
     */
    public  static void startactivity(Context context){
        context.startActivity(new Intent(context,SetingActivity.class));
    }
    /**
     * One handler serves four rows and picks the action by the clicked view's id; an id not listed
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_lin_feedback,R.id.lin_xie1,R.id.lin_xie2,R.id.call_us})
    public void gotolinclick(View view){
        switch (view.getId()){
            case R.id.tv_lin_feedback:
                //意见反馈
                FeedBackActivity.startactivity(mContext);
                break;
            case R.id.lin_xie1:
                //用户注册协议
                AgreementActivity.startactivity(mContext, AgreementActivity.USER_AGREENENT);
                break;
            case R.id.lin_xie2:
                //隐私政策
                AgreementActivity.startactivity(mContext, AgreementActivity.PRIVACY_ARGEEMENT);
                break;
            case R.id.call_us:
                //拨打电话
                EventBus.getDefault().post(new CallHomePhoneEvent());
                break;

        }
    }
    @OnClick(R.id.loginout)
    public void loginOut(){
        loginout();
    }

    private void loginout() {
        // Both callbacks below dismiss this dialog, so every request must end in _onNext or
        // _onError for it to close.
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().loginOut()
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> t) {
                dismissLoadingDialog();
                // Session values are overwritten with empty strings rather than removed, so code
                // that reads them sees "" after logout.
                SPUtils.getInstance().put("logindata", "");
                SPUtils.getInstance().put("path", "");
                SPUtils.getInstance().put("phone", "");
                // The login screen is started before the main screen and this one are finished, so
                // there is a screen to land on once both close.
                LoginActivity.startactivity(mContext);
                ActivityUtils.finishActivity(MainActivity.class);
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // On failure nothing local is cleared; the user stays logged in and only sees the
                // server's message.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }
}
