/*
 * Paged list of invitation rewards, with the page's entries and a total amount.
 */
package com.ixlevio.bean;

import java.util.List;

public class MyInvitedRewardBean {

    /**
     * code : 1
     * msg : success
     * time : 1593078788
     * data : {"total":2,"list":[{"id":9,"ctime":1591678289,"money":"3"},{"id":10,"ctime":1591678167,"money":"3"}],"totalpage":1,"total_money":6}
     */

    public Integer code;
    public String msg;
    public String time;
    public DataBean data;

    /**
     * Paging info plus total_money; in the sample, two entries with money "3" give total 2 and
     * total_money 6.
     */
    public static class DataBean {
        /**
         * total : 2
         * list : [{"id":9,"ctime":1591678289,"money":"3"},{"id":10,"ctime":1591678167,"money":"3"}]
         * totalpage : 1
         * total_money : 6
         */

        public Integer total;
        public Integer totalpage;
        /**
         * An Integer, while each entry's money is a String, so comparing the two needs parsing.
         */
        public Integer total_money;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * id : 9
             * ctime : 1591678289
             * money : 3
             */

            public Integer id;
            public Integer ctime;
            /**
             * Amount as a string; it must be parsed before any arithmetic.
             */
            public String money;
        }
    }
}
