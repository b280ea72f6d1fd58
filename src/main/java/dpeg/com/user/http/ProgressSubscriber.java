/*
 * Base observer for StatusCode responses; subclasses implement only the two underscore callbacks,
 * while onSubscribe and onComplete do nothing, so the Disposable is not kept.
 */
package dpeg.com.user.http;

import android.content.Context;

import dpeg.com.user.bean.StatusCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * code 为 200 交给 _onNext，否则把服务器的 message 交给 _onError；网络错误也走 _onError。
 */
public abstract class ProgressSubscriber<T> implements Observer<StatusCode<T>> {
    public static final int SUCCESS = 200;
    protected Context mContext;

    public ProgressSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(StatusCode<T> t) {
        // Exact match only: a code such as 201 or 0 counts as an error and its message goes to
        // _onError.
        if (t.getCode() == SUCCESS) {
            _onNext(t);
        } else {
            _onError(t.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any IOException, a failed connection or a timeout alike, becomes a fixed message; other
        // throwables pass their own message, which may be null.
        _onError(e instanceof IOException ? "网络连接失败，请稍后重试" : e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onNext(StatusCode<T> t);

    protected abstract void _onError(String message);
}
