/*
 * Shows one qualification record fetched by id. The id arrives as an Intent extra, and initData
 * requests the record with a plain OkHttp GET whose callback runs off the main thread. The
 * response's "data" string is handed to a main-thread Handler, which loads it into the WebView as
 * HTML after passing it through getNewData, and also puts the raw text into a TextView. Failures
 * are only logged or caught, leaving both views as they were.
 */
package dpeg.com.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dpeg.com.user.R;
import dpeg.com.user.base.BaseActivity;
import dpeg.com.user.rxjava.ApiUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StoreDetailActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Record id taken from the "intent_data" extra and appended to the request path unchanged.
     */
    private String id;

    @Override
    protected void initView() {
        setContentView(R.layout.actiivty_storedetail);
    }

    /**
     * Stores the id under "intent_data", the same key initData reads it back from.
     */
    public static void startactivity(Context context, String id) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("intent_data", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitlename.setText("资质详情");
        id = getIntent().getStringExtra("intent_data");
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // Example: with id "12" the URL is the base URL followed by api/city/qualifications/12.
        builder.url(ApiUtils.getBaseUrl() + "api/city/qualifications/" + id);
        Request request = builder.get().build();

        Call call = okHttpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, which is why the result goes
        // through the Handler instead of touching views here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Log.e(TAG, "onResponse: " + json);
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
                    // Only a non-empty "data" string is posted; a missing key or an empty value
                    // does nothing, and a non-string value makes getAsString throw into the catch
                    // below.
                    if (jsonObject.get("data") != null) {
                        String data = jsonObject.get("data").getAsString();
                        if (!TextUtils.isEmpty(data)) {
                            Message message = new Message();
                            message.obj = data;
                            mhandele.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there and can update the views.
     */
    Handler mhandele = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                String data = (String) msg.obj;
                // With a null base URL, relative links in the HTML have no base to resolve
                // against.
                webview.loadDataWithBaseURL(null, getNewData(data), "text/html", "UTF-8", null);
                tv_content.setText(data);
            }
        }
    };

    @OnClick(R.id.image_return_back)
    public void onViewClicked() {
        finish();
    }
}
