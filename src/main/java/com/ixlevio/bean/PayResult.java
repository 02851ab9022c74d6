/*
 * Wraps the map PayTask.payV2 returns, copying out resultStatus and result once at construction.
 * Either value is null when its key is absent from the map.
 */
package com.ixlevio.bean;

import java.util.Map;

/** What PayTask.payV2 answers: resultStatus ("9000" paid, "6001" cancelled, ...) and result. */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
