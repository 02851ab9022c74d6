/*
 * Paged list of invited friends: data carries the total count, the page count and the current
 * page's entries.
 */
package com.ixlevio.bean;

import java.util.List;

public class InvitedFriendsBean {

    /**
     * code : 1
     * msg : success
     * time : 1593078249
     * data : {"total":1,"list":[{"id":13,"new_uid":15,"ctime":1591677904,"new_mobile":null}],"totalpage":1}
     */

    public Integer code;
    public String msg;
    public String time;
    public DataBean data;

    /**
     * Paging info, e.g. total 1 and totalpage 1 for the single entry in the sample; the counts are
     * boxed, so missing values stay null and unboxing them throws.
     */
    public static class DataBean {
        /**
         * total : 1
         * list : [{"id":13,"new_uid":15,"ctime":1591677904,"new_mobile":null}]
         * totalpage : 1
         */

        public Integer total;
        public Integer totalpage;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * id : 13
             * new_uid : 15
             * ctime : 1591677904
             * new_mobile : null
             */

            public Integer id;
            public Integer new_uid;
            public Integer ctime;
            /**
             * Declared as Object because the sample value is null, so its parsed form depends on
             * the JSON received.
             */
            public Object new_mobile;
        }
    }
}
