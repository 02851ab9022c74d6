/*
 * Holds a recycling category from one reply and, once the screen sets them, its sub-categories
 * from a second reply; each sub-category has a picture, title, tag, price and unit.
 */
package com.ixlevio.entity;

import java.util.List;

/**
 * A recycling category (getRecycleCategories); the screen adds its sub-categories
 * (getRecycleSubCategories) with setSubCategories.
 */
public class RecycleCategoryResponseData {

    /**
     * id : 2
     * title : 大件垃圾
     */

    private int id;
    private String title;
    /**
     * Not part of the category reply, so it stays null until setSubCategories is called; readers
     * must handle null before then.
     */
    private List<SubCategory> subCategories;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubCategory> subCategories) {
        // Stores the caller's list itself, so later changes to that list show here too.
        this.subCategories = subCategories;
    }

    /**
     * pic : /uploads/sofa.png
     * title : 沙发
     * tag : sofa
     * price : 20
     * unit : 件
     */
    public static class SubCategory {

        private String pic;
        private String title;
        private String tag;
        private String price;
        private String unit;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }
    }
}
