// Stand-in for Alipay's pay SDK (not served): no payment can be made here, so every order
// answers unpaid (6001, left by the user); only a test may set another answer.
package com.alipay.sdk.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String answer = "6001";

    public PayTask(Context context) {
    }

    /** For tests: the resultStatus that the next payments answer. */
    public static void setAnswer(String resultStatus) {
        answer = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        result.put("result", "9000".equals(answer) ? orderInfo : "");
        result.put("memo", "9000".equals(answer) ? "" : "用户中途取消");
        return result;
    }
}
