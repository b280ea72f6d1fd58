// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask, not served; no payment is
// made): payV2 answers {resultStatus, result "", memo ""} with resultStatus "6001" (cancelled by
// the user). FOR TESTS ONLY: set PayTask.testResultStatus = "9000" to have it answer paid (or any
// other status), and set it back to "6001" afterwards. App code never writes it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static volatile String testResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
