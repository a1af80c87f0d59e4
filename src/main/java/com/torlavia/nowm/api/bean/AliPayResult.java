/*
 * Copies three entries of the map Alipay's PayTask answers with into public fields; a missing key
 * leaves its field null.
 */
package com.torlavia.nowm.api.bean;

import java.util.Map;

/**
 * Alipay's answer to a payment; resultStatus "9000" is paid.
 */
public class AliPayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public AliPayResult(Map<String, String> answer) {
        resultStatus = answer.get("resultStatus");
        result = answer.get("result");
        memo = answer.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
