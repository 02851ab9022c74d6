package com.ixlevio.bean;

import com.ixlevio.entity.SearchResultResponseData;

import java.util.List;

/**
 * A page of articles (getnewMsssage, foudMessage).
 */
public class NewMessageBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"list":[{"id":5,"title":"...","content":"<p>...</p>","pictures":"/uploads/p.png"}]}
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
         * An article as a search finds it.
         */
        public static class ListBean extends SearchResultResponseData {
        }
    }
}
