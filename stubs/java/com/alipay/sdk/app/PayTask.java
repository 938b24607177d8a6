// Stand-in for the Alipay client's PayTask (com.alipay.sdk.app), which no registry serves here:
// there is no Alipay app to pay in, so every payment answers "6001" (not paid, the payer left).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Runs the payment of orderInfo (call it off the main thread) and answers its result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
