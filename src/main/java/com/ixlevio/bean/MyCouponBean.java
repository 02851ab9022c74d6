/*
 * Holds a page of coupons: data wraps a list whose entries give the coupon's value as a string,
 * plus the start and end of its validity.
 */
package com.ixlevio.bean;

import java.util.List;

/**
 * The user's coupons of one state (getMyCoupon).
 */
public class MyCouponBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"money":"5","usebegintime":1591004573000,"useendtime":1593596573000}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The validity period, in milliseconds.
         */
        public static class ListBean {

            private String money;
            /**
             * Milliseconds, not seconds. The sample's two values differ by 2592000000, which is 30
             * days, so they can go straight into java.util.Date.
             */
            private long usebegintime;
            private long useendtime;

            public String getMoney() {
                return money;
            }

            public long getUsebegintime() {
                return usebegintime;
            }

            public long getUseendtime() {
                return useendtime;
            }
        }
    }
}
