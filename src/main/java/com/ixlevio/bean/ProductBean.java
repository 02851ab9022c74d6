/*
 * Holds a page of newest articles: data wraps a list whose entries carry an id, a title, HTML
 * content, an image path and a creation time.
 */
package com.ixlevio.bean;

import java.util.List;

/**
 * A page of the newest articles (getArticleList).
 */
public class ProductBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"id":5,"title":"...","content":"<p>...</p>","img":"/uploads/p.png","ctime":1591004573}]}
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
         * ctime in seconds.
         */
        public static class ListBean {

            private int id;
            private String title;
            /**
             * HTML markup, as in the sample, so a list preview has to render it or strip the tags.
             */
            private String content;
            private String img;
            /**
             * A long holding seconds. The sample's 1591004573 must be multiplied by 1000, giving
             * 1591004573000, before it is used as milliseconds.
             */
            private long ctime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public long getCtime() {
                return ctime;
            }
        }
    }
}
