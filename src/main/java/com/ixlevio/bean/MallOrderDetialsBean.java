/*
 * Holds one mall order's reply. Its DataBean extends the list entry of ShoppingOrderBean, so the
 * inherited id, number, status, pictures, title, amounts and count are read from the same keys as
 * in the list. This class adds the payment breakdown, four timestamps and the shipping address.
 */
package com.ixlevio.bean;

/**
 * One mall order (getShopOrderDetials).
 */
public class MallOrderDetialsBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"status":1,"number":"M20200601001","title":"环保袋","pic":["..."],"num":"1","order_money":"9.9","conpon_sub":"0","integral_offset_money":"0","pay_price":"9.9","pay_type":"weixin","ctime":1591004573,"pay_time":1591004580,"send_time":0,"receive_time":0,"info":{"username":"张三","mobile":"13800000000","address":"..."}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order as getAllOrderData lists it, with its payment, times (seconds) and address;
     * pay_type is money, coupon, weixin or alipay.
     */
    public static class DataBean extends ShoppingOrderBean.DataBean.ListBean {

        /**
         * These amounts are strings, like the inherited order_money. In the sample, order_money
         * 9.9 with conpon_sub 0 and integral_offset_money 0 sits beside pay_price 9.9; nothing
         * here computes or checks that sum.
         */
        private String pay_price;
        private InfoBean info;
        private String conpon_sub;
        private String integral_offset_money;
        /**
         * Longs holding seconds. In the sample, an order with status 1 (to ship) has send_time and
         * receive_time 0, marking steps that have not happened yet.
         */
        private long ctime;
        private long pay_time;
        private long send_time;
        private long receive_time;
        private String pay_type;

        public String getPay_price() {
            return pay_price;
        }

        public InfoBean getInfo() {
            return info;
        }

        public String getConpon_sub() {
            return conpon_sub;
        }

        public String getIntegral_offset_money() {
            return integral_offset_money;
        }

        public long getCtime() {
            return ctime;
        }

        public long getPay_time() {
            return pay_time;
        }

        public long getSend_time() {
            return send_time;
        }

        public long getReceive_time() {
            return receive_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        /**
         * Where the order is shipped.
         */
        public static class InfoBean {

            private String username;
            private String mobile;
            private String address;

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
