package com.ixlevio.entity;

/**
 * WeChat's OAuth access token, as WeChat sends it (getWechatAccessToken).
 */
public class WechatTokenResponse {

    /**
     * access_token : ACCESS_TOKEN
     * expires_in : 7200
     * openid : OPENID
     */

    private String access_token;
    private String openid;

    public String getAccessToken() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
