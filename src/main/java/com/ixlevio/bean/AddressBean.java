/*
 * Gson maps the data object of an address reply into DataBean by field name. The outer code, msg
 * and time keys have no field here and are skipped, so only getData is read from this class.
 */
package com.ixlevio.bean;

/**
 * The user's saved address (getUserAddress).
 */
public class AddressBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"id":3,"username":"张三","mobile":"13800000000","province":"广东省","city":"深圳市","area":"南山区","detail_address":"科技园","address":"1栋101"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * address is the house number, detail_address the street part.
     */
    public static class DataBean {

        private int id;
        private String username;
        /**
         * The phone number stays a string, so it is shown exactly as sent.
         */
        private String mobile;
        /**
         * Province, city and area arrive as separate names, e.g. 广东省, 深圳市, 南山区, and are not joined
         * here.
         */
        private String province;
        private String city;
        private String area;
        private String detail_address;
        private String address;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getAddress() {
            return address;
        }
    }
}
