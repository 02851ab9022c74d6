/*
 * Holds the membership plans reply: a new-customer flag and a list of membership types, each with
 * its packages and their prices for buying and renewing, at new and original rates. checked is not
 * part of the reply, so it starts false after reading.
 */
package com.ixlevio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The membership plans (getvipMember).
 */
public class VIPGoldBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : {"is_new":1,"type":[{"id":1,"package":[{"id":1,"title":"连续包年","new_price":"99","original_price":"199","new_renew_price":"149","original_renew_price":"199"}]}]}
     */

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * is_new 1: the user may still buy at the new-customer price.
     */
    public static class DataBean {

        private int is_new;
        private List<TypeBean> type;

        public int getIs_new() {
            return is_new;
        }

        public List<TypeBean> getType() {
            return type;
        }

        /**
         * id 1 gold, 2 diamond.
         */
        public static class TypeBean {

            private int id;
            @SerializedName("package")
            private List<PackageBean> packageX;

            public int getId() {
                return id;
            }

            public List<PackageBean> getPackageX() {
                return packageX;
            }

            /**
             * Prices are decimal strings; checked is the screen's selection.
             */
            public static class PackageBean {

                private int id;
                private String title;
                /**
                 * In the sample, new_price is 99 against original_price 199, and new_renew_price
                 * is 149 against original_renew_price 199. Being strings, they need parsing before
                 * any difference, here 100 and 50, can be worked out.
                 */
                private String new_price;
                private String original_price;
                private String new_renew_price;
                private String original_renew_price;
                /**
                 * Changes only through setChecked.
                 */
                private boolean checked;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getNew_price() {
                    return new_price;
                }

                public String getOriginal_price() {
                    return original_price;
                }

                public String getNew_renew_price() {
                    return new_renew_price;
                }

                public String getOriginal_renew_price() {
                    return original_renew_price;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }
}
