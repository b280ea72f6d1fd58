/*
 * Builds and binds the fragment's view once, and calls initData once per fragment instance, even
 * when onCreateView runs again. A later onCreateView returns the same view after detaching it from
 * its old parent. onDestroy emits ON_DESTROY so that requests tied to this fragment can end.
 */
package dpeg.com.user.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.subjects.PublishSubject;

/**
 * Fragment 基类：布局只创建并绑定一次（子类可在 onCreate 里先创建），initData 只调用一次。
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View mContentView;
    protected Unbinder mUnbinder;
    public final PublishSubject<Lifecycle.Event> lifecycleSubject = PublishSubject.create();
    private boolean isInitData = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds and binds the view; later calls, such as after the view is
        // recreated in a pager, reuse it.
        if (mContentView == null) {
            mContext = getActivity();
            mContentView = initView(mContext);
            mUnbinder = ButterKnife.bind(this, mContentView);
        }
        // A view can have only one parent, so adding the reused view to the new container would
        // throw unless it is removed first.
        if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        // The flag keeps initData from running again when the cached view is returned a second
        // time.
        if (!isInitData) {
            isInitData = true;
            initData();
        }
        return mContentView;
    }

    public abstract View initView(Context context);

    protected void initData() {
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy so that subscribers see it while the fragment is still
        // valid.
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
