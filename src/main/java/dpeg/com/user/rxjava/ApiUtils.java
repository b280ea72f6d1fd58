/*
 * Builds and caches one Retrofit Api proxy. The first getApi call creates an OkHttpClient whose
 * interceptor attaches a token header on every request, then binds that client to the base URL
 * with the Gson converter and the RxJava2 call adapter; later calls reuse the same proxy.
 */
package dpeg.com.user.rxjava;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import dpeg.com.user.bean.LoginDataBean;
import dpeg.com.user.contans.Contans;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {
    /**
     * Set lazily by getApi and never reset, so a base URL change only takes effect in a new
     * process.
     */
    private static Api api;

    //服务器地址：系统属性 app.baseUrl，未设置时按 Api.isRelease 选择
    public static String getBaseUrl() {
        String url = System.getProperty("app.baseUrl");
        if (TextUtils.isEmpty(url)) {
            url = Api.isRelease ? Api.baseUrl : Api.testBaseUrl;
        }
        return url;
    }

    public static Api getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read inside intercept, so each request carries the
                            // current login rather than the one present when the client was built;
                            // without a token the request goes out unchanged.
                            Request.Builder builder = chain.request().newBuilder();
                            String token = getToken();
                            if (!TextUtils.isEmpty(token)) {
                                // header replaces any existing token header instead of adding a
                                // second one.
                                builder.header("token", token);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            // Retrofit rejects a base URL whose path does not end in a slash, so both configured
            // URLs must keep one.
            api = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    //登录后保存的 logindata 中的 token，随每个请求发送
    private static String getToken() {
        String logindata = SPUtils.getInstance().getString(Contans.LOGINDATA);
        if (TextUtils.isEmpty(logindata)) {
            return null;
        }
        // Parsed on every request; malformed JSON makes Gson throw, and that exception leaves
        // through intercept.
        LoginDataBean bean = new Gson().fromJson(logindata, LoginDataBean.class);
        return bean == null ? null : bean.getToken();
    }
}
