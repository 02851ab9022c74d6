/*
 * Gson reads the reply into two nested levels, both keyed data: getData() on this class gives
 * DataBeanX, whose getData() gives the list of bags.
 */
package com.ixlevio.bean;

import java.util.List;

/**
 * The user's recycling bags, optionally of one type (getmyRecyclingbag).
 */
public class AllRecyclingBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"data":[{"cover":"/uploads/bag.png","title":"塑料","trash_num":"A0001"}]}
     */

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * cover is a path such as /uploads/bag.png, not a full URL.
             */
            private String cover;
            private String title;
            /**
             * The bag number is text, e.g. "A0001", so letters in it survive parsing.
             */
            private String trash_num;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getTrash_num() {
                return trash_num;
            }
        }
    }
}
