package dpeg.com.user.http;

import androidx.lifecycle.Lifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

/**
 * Shared helper that subscribes a request Observable to a ProgressSubscriber and ties it to a
 * screen's lifecycle stream.
 */
public class HttpUtil {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final HttpUtil INSTANCE = new HttpUtil();

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 订阅请求，页面销毁（lifecycleSubject 发出 ON_DESTROY）后不再回调。
     * cacheKey、isSave、forceRefresh 为缓存参数，当前不缓存。
     */
    public void toSubscribe(Observable ob, ProgressSubscriber subscriber, String cacheKey,
                            PublishSubject<Lifecycle.Event> lifecycleSubject, boolean isSave, boolean forceRefresh) {
        // takeUntil disposes the upstream request and completes downstream on the first event that
        // passes the filter; events other than ON_DESTROY, such as ON_PAUSE, are filtered out and
        // never stop the request.
        ob.takeUntil(lifecycleSubject.filter(new Predicate<Lifecycle.Event>() {
            @Override
            public boolean test(Lifecycle.Event event) {
                return event == Lifecycle.Event.ON_DESTROY;
            }
        })).subscribe(subscriber);
    }
}
