/*
 * Holds one mall item's detail as the server sends it: title, price and stock count as text, an
 * HTML description in memo, and the item's poster image paths.
 */
package com.ixlevio.entity;

import java.util.List;

/**
 * One mall item (getMallGoodsDetail).
 */
public class MallGoodsDetailResponseData {

    /**
     * title : 环保袋
     * price : 9.9
     * num : 120
     * memo : <p>...</p>
     * posters : ["/uploads/bag.png"]
     */

    private String title;
    private String price;
    private String num;
    private String memo;
    /**
     * Each entry is a relative path like the sample's /uploads/bag.png, not a full address.
     */
    private List<String> posters;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getMemo() {
        return memo;
    }

    public List<String> getPosters() {
        return posters;
    }
}
