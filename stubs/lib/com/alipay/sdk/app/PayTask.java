// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android). Alipay is a billing service and
// is not rebuilt here: nothing is paid, and every order is answered unpaid (resultStatus "4000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers as Alipay does for an order that was not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
