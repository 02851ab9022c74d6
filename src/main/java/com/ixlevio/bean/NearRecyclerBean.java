/*
 * Holds the nearby-machines reply: data wraps a list of machines, each with its distance, its
 * address and the kinds of waste it takes. Each kind carries a cover image, a title, a unit and a
 * unit price, so the nesting runs reply, data, list entry, type_info entry.
 */
package com.ixlevio.bean;

import java.util.List;

/**
 * The recycling machines nearest to a place (getNearDevice).
 */
public class NearRecyclerBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"juli":350.5,"address":"...","type_info":[{"cover":"...","title":"塑料","unit":"kg","unit_price":"0.8"}]}]}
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
         * juli is the distance in metres.
         */
        public static class ListBean {

            /**
             * A double, so fractional metres such as the sample's 350.5 are kept. Dividing by 1000
             * gives kilometres, here 0.3505.
             */
            private double juli;
            private String address;
            private List<TypeInfoBean> type_info;

            public double getJuli() {
                return juli;
            }

            public String getAddress() {
                return address;
            }

            /**
             * The getter name drops the underscore, but the field keeps the type_info key name.
             * Renaming the field would stop the key from matching it.
             */
            public List<TypeInfoBean> getTypeInfo() {
                return type_info;
            }

            /**
             * One kind of waste the machine takes, with its price.
             */
            public static class TypeInfoBean {

                private String cover;
                private String title;
                private String unit;
                private String unit_price;

                public String getCover() {
                    return cover;
                }

                public String getTitle() {
                    return title;
                }

                public String getUnit() {
                    return unit;
                }

                public String getUnit_price() {
                    return unit_price;
                }
            }
        }
    }
}
