package com.ixlevio.eventbus;

/** The end of an Alipay sign-in: its resultStatus and, when authorised, the auth code. */
public class AlipayCodeEvent {

    public String resultStatus;
    public String code;

    public AlipayCodeEvent(String resultStatus, String code) {
        this.resultStatus = resultStatus;
        this.code = code;
    }
}
