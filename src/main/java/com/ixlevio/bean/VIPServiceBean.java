/*
 * Holds the reply listing the VIP services bought: a code and a list of services, each with a
 * region, a permission name, and start and expiry times.
 */
package com.ixlevio.bean;

import java.util.List;

/**
 * The VIP services the user bought (getvipfuture).
 */
public class VIPServiceBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : [{"region":"广东省深圳市南山区","permission":"黄金会员","starttime":1591004573,"expiretime":1622540573}]
     */

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String region;
        private String permission;
        /**
         * Seconds. In the sample, expiretime minus starttime is 31536000, which is 365 days.
         */
        private long starttime;
        private long expiretime;

        public String getRegion() {
            return region;
        }

        public String getPermission() {
            return permission;
        }

        public long getStarttime() {
            return starttime;
        }

        public long getExpiretime() {
            return expiretime;
        }
    }
}
