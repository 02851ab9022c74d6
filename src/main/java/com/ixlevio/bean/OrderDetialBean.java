/*
 * Holds one door-to-door order's detail reply: the get_money amount as a string, a list of title
 * and tag pairs, and the collector assigned to the order. Each part is a nested class read through
 * getters only.
 */
package com.ixlevio.bean;

import java.util.List;

/**
 * One door-to-door order with its collector (getOrderdetails).
 */
public class OrderDetialBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"get_money":"12","tag":[{"title":"废旧衣物","tag":"5-10kg"}],"huishouyuan":{"nickname":"李师傅","accept_num":"36","avatar":"/uploads/c.png","mobile":"13800000002"}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String get_money;
        /**
         * A list, so an order can carry several title and tag pairs; the sample has one, tagged
         * 5-10kg.
         */
        private List<TagBean> tag;
        private HuishouyuanBean huishouyuan;

        public String getGet_money() {
            return get_money;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public HuishouyuanBean getHuishouyuan() {
            return huishouyuan;
        }

        public static class TagBean {

            private String title;
            private String tag;

            public String getTitle() {
                return title;
            }

            public String getTag() {
                return tag;
            }
        }

        /**
         * The collector; accept_num counts the orders taken.
         */
        public static class HuishouyuanBean {

            private String nickname;
            private String accept_num;
            private String avatar;
            private String mobile;

            public String getNickname() {
                return nickname;
            }

            /**
             * The getter is named getAcceptNum while the field keeps the accept_num key name. The
             * count is a string, so it has to be parsed before comparing or adding.
             */
            public String getAcceptNum() {
                return accept_num;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
