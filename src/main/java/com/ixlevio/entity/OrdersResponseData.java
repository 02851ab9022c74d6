/*
 * Holds one page of the user's service orders of a single type; each entry carries its id, status
 * code, booking slot, accept time, title, address, contact mobile and two int flags, all read
 * through getters.
 */
package com.ixlevio.entity;

import java.util.List;

/**
 * A page of the user's service orders of one type (getOrders).
 */
public class OrdersResponseData {

    /**
     * list : [{"id":12,"status":0,"type":"2","title":"家电维修","tag":"","memo":"","booktime":"2020年06月01日 11:00-13:00","accept_time":"2020-06-01 10:02","address":"...","mobile":"13800000000","is_large":0,"is_evaluate":0}]
     */

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * status 0 waiting, 1 accepted, 2 done, -1 cancelled.
     */
    public static class ListDTO {

        private int id;
        /**
         * An int code, unlike type, which arrives as text; compare it numerically.
         */
        private int status;
        private String booktime;
        private String accept_time;
        private String title;
        private String address;
        /**
         * Kept as a string because the reply sends it quoted, e.g. "2", so compare it with equals,
         * not ==.
         */
        private String type;
        private String tag;
        private String memo;
        private String mobile;
        /**
         * is_large and is_evaluate are both 0 in the sample; getIsLarge and getIsEvaluate return
         * the raw ints unchanged.
         */
        private int is_large;
        private int is_evaluate;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getBooktime() {
            return booktime;
        }

        /**
         * accept_time uses a dash date (2020-06-01 10:02) while booktime uses the 年月日 form with a
         * time slot; both are passed on as given.
         */
        public String getAcceptTime() {
            return accept_time;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getType() {
            return type;
        }

        public String getTag() {
            return tag;
        }

        public String getMemo() {
            return memo;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIsLarge() {
            return is_large;
        }

        public int getIsEvaluate() {
            return is_evaluate;
        }
    }
}
