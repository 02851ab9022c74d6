package com.ixlevio.bean;

import java.util.List;

/**
 * The four waste categories, always in the order recyclable, kitchen, other, harmful
 * (getClassificationquickcheck).
 */
public class QuickCheckBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"color":"#1E88E5","icon":"/uploads/r.png","content":"<p>...</p>"}]}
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
         * color is "#RRGGBB"; content is HTML.
         */
        public static class ListBean {

            private String color;
            private String icon;
            private String content;

            public String getColor() {
                return color;
            }

            public String getIcon() {
                return icon;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
