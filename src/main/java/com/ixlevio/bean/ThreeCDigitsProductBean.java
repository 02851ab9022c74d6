package com.ixlevio.bean;

import com.ixlevio.entity.RecycleCategoryResponseData;

import java.util.List;

/**
 * Priced goods of one door-to-door group (getSubGoodsList).
 */
public class ThreeCDigitsProductBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : [{"pic":"/uploads/tv.png","title":"电视机","tag":"TV","price":"30","unit":"台"}]
     */

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The same item as getRecycleSubCategories gives.
     */
    public static class DataBean extends RecycleCategoryResponseData.SubCategory {
    }
}
