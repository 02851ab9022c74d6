/*
 * Holds one article reply: the reply's code, which a caller can read beside the data, plus the
 * article's title, its content and a picture path.
 */
package com.ixlevio.bean;

/**
 * One article (getinformationDetials).
 */
public class InformationDetialsBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"title":"垃圾分类小知识","content":"<p>...</p>","pictures":"/uploads/p.png"}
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

        /**
         * HTML markup rather than plain text, as in the sample, so it has to be rendered as HTML
         * to display.
         */
        private String content;
        private String title;
        private String pictures;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getPictures() {
            return pictures;
        }
    }
}
