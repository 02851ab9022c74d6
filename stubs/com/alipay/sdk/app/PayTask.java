package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Alipay's payment (a billing service, not rebuilt): every payment ends
 * unpaid, as when the user cancels, with resultStatus "6001". Nothing here marks anything paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once; the order string is not sent anywhere. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
