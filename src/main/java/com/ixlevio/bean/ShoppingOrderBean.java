/*
 * Holds a page of mall orders of one state: data wraps a list whose entries give the order id and
 * number, its status, pictures, title, amounts and count. MallOrderDetialsBean's data extends this
 * entry, so fields added here also appear in the order detail.
 */
package com.ixlevio.bean;

import java.util.List;

/**
 * The user's mall orders of one state (getAllOrderData).
 */
public class ShoppingOrderBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"id":3,"number":"M20200601001","status":1,"pic":["..."],"title":"环保袋","order_money":"9.9","num":"1","price":"9.9"}]}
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
         * status 0 unpaid, 1 to ship, 2 to receive, 3 done.
         */
        public static class ListBean {

            private int id;
            private String number;
            private int status;
            /**
             * A list of strings rather than a single path, so an order can carry several pictures.
             */
            private List<String> pic;
            private String title;
            /**
             * Amounts and count are strings. In the sample, order_money 9.9 equals price 9.9 times
             * num 1, but nothing here computes or checks that.
             */
            private String order_money;
            private String num;
            private String price;

            public int getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public int getStatus() {
                return status;
            }

            public List<String> getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getOrder_money() {
                return order_money;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
