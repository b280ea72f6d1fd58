/*
 * Receives the WeChat payment result. onCreate, and onNewIntent when the screen is reused, hand
 * the incoming intent to an IWXAPI built with the app id, and that API calls back onResp. onResp
 * posts the result code on the default EventBus as a WeChartPayEvent, where subscribed screens get
 * it, and then closes.
 */
package dpeg.com.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import dpeg.com.user.contans.Contans;
import dpeg.com.user.event.WeChartPayEvent;

/**
 * 微信支付回调：把 errCode（0 成功，-1 失败，-2 取消）以 WeChartPayEvent 发出后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must be set here, before handleIntent, because onNewIntent reuses this same
        // instance.
        api = WXAPIFactory.createWXAPI(this, Contans.WEIXIN_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent calls see this payment result, not the
        // first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new WeChartPayEvent(resp.errCode));
        // Closing right after posting keeps the activity alive for a single callback.
        finish();
    }
}
