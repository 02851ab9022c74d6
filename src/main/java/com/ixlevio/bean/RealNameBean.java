package com.ixlevio.bean;

/**
 * The reply to a real-name check (getRealNameAuth).
 */
public class RealNameBean {

    /**
     * code : 1
     * msg : 认证成功
     * time : 1591004573
     * data : []
     */

    private int code;

    public int getCode() {
        return code;
    }
}
