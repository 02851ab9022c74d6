package com.ixlevio.entity;

import java.util.List;

/**
 * The user's credit score and a page of its history (getCreditData).
 */
public class CreditDataResponseData {

    /**
     * honor : 96
     * list : [{"memo":"按时投递","ctime":1591004573,"honor":"+2"}]
     */

    private int honor;
    private List<ListDTO> list;

    public int getHonor() {
        return honor;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * honor is the signed change, e.g. "+2"; ctime in seconds.
     */
    public static class ListDTO {

        private String memo;
        private long ctime;
        private String honor;

        public String getMemo() {
            return memo;
        }

        public long getCtime() {
            return ctime;
        }

        public String getHonor() {
            return honor;
        }
    }
}
