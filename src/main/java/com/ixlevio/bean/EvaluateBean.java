package com.ixlevio.bean;

/**
 * The reply to an order review (Commitcomments).
 */
public class EvaluateBean {

    /**
     * code : 1
     * msg : 评价成功
     * time : 1591004573
     * data : []
     */

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
