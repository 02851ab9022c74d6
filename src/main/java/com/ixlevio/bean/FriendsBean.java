/*
 * Holds the friends-list reply as nested plain objects. The outer data wraps a list, and each
 * entry carries an id, an avatar path, a nickname and a mobile number, all read through getters
 * only.
 */
package com.ixlevio.bean;

import java.util.List;

/**
 * The user's friends (getFriendsList).
 */
public class FriendsBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"id":7,"avatar":"/uploads/a.png","nickname":"小明","mobile":"13800000001"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Has no initialiser, so it stays null rather than empty when the reply leaves out the
         * list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String avatar;
            private String nickname;
            private String mobile;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
