/*
 * Holds the login reply: code, msg and time at the top, and the signed-in user's token and profile
 * under data.userinfo. Most fields have setters as well as getters, so an instance can be built or
 * changed in code, not only filled from a reply.
 */
package com.ixlevio.bean;

/**
 * The login reply; stored whole by DeviceHelper, which reads the token back from
 * data.userinfo.token.
 */
public class LoginBean {

    /**
     * code : 1
     * msg : 登录成功
     * time : 1591004573
     * data : {"userinfo":{"token":"...","avatar":"...","nickname":"...","score":"0","username":"...","mobile":"..."}}
     */

    private int code;
    private String msg;
    /**
     * Declared as a string although the sample shows a number of seconds. It has no getter or
     * setter, so nothing outside this class reads or changes it.
     */
    private String time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public static class UserinfoBean {

            /**
             * setToken lets a stored reply carry a newer token without rebuilding the rest of the
             * object.
             */
            private String token;
            private String avatar;
            private String nickname;
            private String score;
            private String username;
            /**
             * The only field of UserinfoBean without a setter, so it keeps whatever value the
             * reply gave.
             */
            private String mobile;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
