/*
 * Holds the hot keywords and the user's past searches from one reply, as two lists of one-field
 * entries.
 */
package com.ixlevio.entity;

import java.util.List;

/**
 * Hot keywords and the user's own past searches (getSearchHistory).
 */
public class SearchHistoryResponseData {

    /**
     * hot : [{"keyword":"电池"}]
     * list : [{"keyword":"塑料瓶"}]
     */

    private List<HotDTO> hot;
    private List<ListDTO> list;

    public List<HotDTO> getHot() {
        return hot;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * HotDTO and ListDTO have the same shape but stay separate types, one for each list of the
     * reply.
     */
    public static class HotDTO {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }

    public static class ListDTO {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
