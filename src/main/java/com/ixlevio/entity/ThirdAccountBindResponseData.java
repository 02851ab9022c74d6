package com.ixlevio.entity;

/**
 * The reply to binding a third-party account (bindThirdAccount).
 */
public class ThirdAccountBindResponseData {

    /**
     * userinfo : {"nickname":"微信昵称"}
     */

    private UserinfoDTO userinfo;

    public UserinfoDTO getUserinfo() {
        return userinfo;
    }

    public static class UserinfoDTO {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
