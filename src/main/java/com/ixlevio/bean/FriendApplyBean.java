/*
 * List of incoming friend applications: an envelope of code, message and time wraps one DataBean
 * per application.
 */
package com.ixlevio.bean;

import java.io.Serializable;
import java.util.List;

public class FriendApplyBean implements Serializable {


    /**
     * code : 1
     * msg : 请求成功
     * time : 1587892366
     * data : [{"id":10,"user_id":7,"mobile":"...","nickname":"...","avatar":"...","remark":"我想要领取你的积分"}]
     */

    public int code;
    public String msg;
    public String time;
    public List<DataBean> data;

    /**
     * One application: its own id, the sender's user_id, mobile, nickname, avatar and remark text.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 10
         * user_id : 7
         * remark : 我想要领取你的积分
         */

        public int id;
        public int user_id;
        public String mobile;
        public String nickname;
        public String avatar;
        public String remark;
    }
}
