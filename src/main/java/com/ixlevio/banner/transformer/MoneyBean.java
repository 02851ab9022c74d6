/*
 * Gson fills this tree from a ledger reply by matching JSON keys to the private field names. Only
 * getters exist, so nothing is set after parsing, and a key missing from the reply leaves its
 * field null or 0.
 */
package com.ixlevio.banner.transformer;

import java.util.List;

/**
 * A page of the user's points ledger (IntegralUserMoneyLog).
 */
public class MoneyBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"flag":"+","money":"10","operate_name":"投递奖励","ctime":1591004573}]}
     */

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * flag is "+" or "-"; ctime in seconds.
         */
        public static class ListBean {

            private String flag;
            /**
             * Kept as the server's string, e.g. "10"; with flag "+" that entry reads as a gain of
             * 10.
             */
            private String money;
            private String operate_name;
            private long ctime;

            public String getFlag() {
                return flag;
            }

            public String getMoney() {
                return money;
            }

            public String getOperate_name() {
                return operate_name;
            }

            public long getCtime() {
                return ctime;
            }
        }
    }
}
