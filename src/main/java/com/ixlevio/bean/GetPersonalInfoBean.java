/*
 * Holds the profile reply in three parts: the user's own details under userinfo, and two bind
 * states, one for Alipay and one for the WeChat app. Everything is read through getters only; no
 * setters exist.
 */
package com.ixlevio.bean;

/**
 * The user's profile and bound accounts (getPersonalInfo).
 */
public class GetPersonalInfoBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"userinfo":{"avatar":"...","nickname":"小明","mobile":"13800000000","ic_card":"","username":"","identity_card":"","wechat_or_alipay":1,"face_token":"","score":"120"},"bind_alipay":{"status":0},"bind_wechatapp":{"status":1}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserinfoBean userinfo;
        /**
         * Both bind fields share BindBean, so a status check reads the same way for either
         * account. The field names keep the reply's underscored keys so that they match without
         * any renaming.
         */
        private BindBean bind_alipay;
        private BindBean bind_wechatapp;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public BindBean getBind_alipay() {
            return bind_alipay;
        }

        public BindBean getBind_wechatapp() {
            return bind_wechatapp;
        }

        /**
         * ic_card and face_token are "" when none is bound; wechat_or_alipay 1 means WeChat.
         */
        public static class UserinfoBean {

            private String avatar;
            private String nickname;
            private String mobile;
            private String ic_card;
            private String username;
            private String identity_card;
            /**
             * An int flag rather than a string, unlike the fields around it; only the value 1 has
             * a stated meaning here.
             */
            private int wechat_or_alipay;
            private String face_token;
            /**
             * The score arrives as a string, such as "120" in the sample, so any arithmetic on it
             * needs parsing first. Parsing fails on an empty or non-numeric value.
             */
            private String score;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getIc_card() {
                return ic_card;
            }

            public String getUsername() {
                return username;
            }

            public String getIdentity_card() {
                return identity_card;
            }

            public int getWechat_or_alipay() {
                return wechat_or_alipay;
            }

            public String getFace_token() {
                return face_token;
            }

            public String getScore() {
                return score;
            }
        }

        /**
         * status 1: the account is bound.
         */
        public static class BindBean {

            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
