/*
 * Gives each screen a context field, a loading dialog and a lifecycle subject. The lifecycle
 * subject emits ON_DESTROY when the screen is destroyed, before the dialog is closed and before
 * super.onDestroy runs. It also offers two helpers: one wraps HTML so it fits the screen width,
 * and one builds filler list items.
 */
package dpeg.com.user.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import dpeg.com.user.until.LoadingDialogUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：initView 设置布局，绑定控件后依次调用 initData 和 initEvent。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the subclass's name, not "BaseActivity", because it is computed per instance.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    //页面销毁时发出 ON_DESTROY，HttpUtil 据此结束未完成的请求
    public final PublishSubject<Lifecycle.Event> lifecycleSubject = PublishSubject.create();
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView must set the layout before binding, or ButterKnife finds no views to bind.
        initView();
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    protected abstract void initView();

    protected void initData() {
    }

    protected void initEvent() {
    }

    public void showLoadingDialog() {
        // A new dialog is built only when none is showing, so two calls in a row don't stack two
        // dialogs.
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(this, "加载中...");
        }
    }

    public void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
        // Cleared so the next showLoadingDialog builds a fresh dialog.
        mLoadingDialog = null;
    }

    //网页内容自适应屏幕宽度
    public String getNewData(String html) {
        // The viewport tag sets the page width to the device width, and the style scales wide
        // images down to fit.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
    }

    //列表占位数据
    public List<String> getTestData(int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // For example, size 3 gives "0", "1", "2".
            list.add("" + i);
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        // Emitted first, so requests tied to this screen end before the activity is torn down.
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        dismissLoadingDialog();
        super.onDestroy();
    }
}
