package com.ixlevio.entity;

/**
 * WeChat's OAuth user info, as WeChat sends it (getWechatUserInfo).
 */
public class ThirdPartyWechatUserInfo {

    /**
     * openid : o6_bmjrPTlm6_2sgVt7hMZOPfL2M
     * nickname : 微信昵称
     * unionid : o6_bmasdasdsad6_2sgVt7hMZOPfL
     */

    private String nickname;
    private String openid;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
