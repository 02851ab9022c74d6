/*
 * Holds the door-to-door orders reply. data wraps a list whose entries extend
 * OrdersResponseData.ListDTO, adding a creation timestamp and the province, city and area as
 * separate strings.
 */
package com.ixlevio.bean;

import com.ixlevio.entity.OrdersResponseData;

import java.util.List;

/**
 * The user's door-to-door orders (getDoortodoorOrder).
 */
public class OrderBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"id":12,"status":0,"type":"1","title":"废旧衣物","tag":"5-10kg","memo":"","booktime":"2020年06月01日 11:00-13:00","ctime":1591004573,"is_evaluate":0,"is_large":0,"province":"广东省","city":"深圳市","area":"南山区","address":"...","mobile":"13800000000"}]}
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
         * An order as getOrders lists it, with the time it was made (seconds) and its region.
         */
        public static class ListBean extends OrdersResponseData.ListDTO {

            /**
             * Seconds, as in the sample's ten-digit value; multiply by 1000 before passing it to a
             * millisecond API.
             */
            private long ctime;
            private String province;
            private String city;
            private String area;

            public long getCtime() {
                return ctime;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            /**
             * getIs_evaluate and getIs_large forward to the inherited getIsEvaluate and
             * getIsLarge, so code written against either naming reads the same values.
             */
            public int getIs_evaluate() {
                return getIsEvaluate();
            }

            public int getIs_large() {
                return getIsLarge();
            }
        }
    }
}
