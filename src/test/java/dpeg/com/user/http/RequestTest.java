/*
 * Tests of the request path that screens use. subscribe() passes an api Observable through
 * RxHelper's transformer and into HttpUtil.toSubscribe with a ProgressSubscriber that adds the
 * reply's data, or "error: " plus the message, to results. The lifecycle subject is passed along,
 * so a test can emit ON_DESTROY and check that no result arrives after it.
 */
package dpeg.com.user.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import dpeg.com.user.AppTest;
import dpeg.com.user.bean.ProvieBean;
import dpeg.com.user.bean.StatusCode;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The request path every job rests on: ApiUtils, RxHelper, HttpUtil and ProgressSubscriber. */
public class RequestTest extends AppTest {
    /**
     * Collects each callback result in order: the data on success, or an "error: " string on
     * failure.
     */
    private final List<Object> results = new ArrayList<>();
    private final PublishSubject<Lifecycle.Event> lifecycle = PublishSubject.create();

    private <T> void subscribe(Observable<StatusCode<T>> observable) {
        HttpUtil.getInstance().toSubscribe(observable.compose(RxHelper.getObservaleTransformer()),
                new ProgressSubscriber<T>(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected void _onNext(StatusCode<T> body) {
                        results.add(body.getData());
                    }

                    @Override
                    protected void _onError(String message) {
                        results.add("error: " + message);
                    }
                }, "", lifecycle, false, true);
    }

    @Test
    public void successReachesOnNextWithParsedData() {
        subscribe(api().getcitylist());
        waitUntil(() -> results.size() == 1);
        List<ProvieBean> provinces = (List<ProvieBean>) results.get(0);
        assertEquals("浙江省", provinces.get(0).getName());
        assertTrue(provinces.get(0).getCity().get(0).getDistrict().size() > 0);
    }

    @Test
    public void failureReachesOnErrorWithServerMessage() {
        HashMap<String, Object> map = new HashMap<>();
        // login() returns the phone that was logged in; the wrong code makes the server refuse the
        // login.
        map.put("phone", login());
        map.put("code", "000000");
        map.put("companyId", "1");
        subscribe(api().login(map));
        waitUntil(() -> results.size() == 1);
        assertEquals("error: 验证码错误", results.get(0));
    }

    @Test
    public void destroyedScreenGetsNoResult() {
        // A subject that never replies on its own, so the test decides when the reply comes.
        PublishSubject<StatusCode<Object>> reply = PublishSubject.create();
        subscribe(reply);
        waitUntil(reply::hasObservers);
        // Destroying the screen before the reply must stop the result from reaching _onNext.
        lifecycle.onNext(Lifecycle.Event.ON_DESTROY);
        reply.onNext(new StatusCode<>());
        idle();
        assertTrue(results.isEmpty());
    }
}
