package com.ixlevio.bean;

import java.util.List;

/**
 * A list of questions with their answers (getcommonProbleam).
 */
public class CommonProbleaBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"title":"如何预约上门回收？","content":"<p>...</p>"}]}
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
         * content is HTML.
         */
        public static class ListBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
