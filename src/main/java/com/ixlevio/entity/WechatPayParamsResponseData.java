package com.ixlevio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The parameters of a WeChat app payment (getWechatPayParams), handed to the WeChat SDK's PayReq.
 */
public class WechatPayParamsResponseData {

    /**
     * appid : wx0000000000000000
     * partnerid : 1900000109
     * prepayid : wx201410272009395522657a690389285100
     * package : Sign=WXPay
     * noncestr : 5K8264ILTKCH16CQ2502SI8ZNMTM67VS
     * timestamp : 1412000000
     * sign : C380BEC2BFD727A4B6845133519F3AD6
     */

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPaySign() {
        return sign;
    }
}
