package com.ixlevio.bean;

import com.ixlevio.entity.RecycleCategoryResponseData;

import java.util.List;

/**
 * Sub-categories of one category (getSubGoodsList).
 */
public class FillSubAppointBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : [{"id":10,"title":"衣服","tag":"5-10kg","price":"0.2"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A sub-category as getRecycleSubCategories gives it, with its id; checked is the screen's selection.
     */
    public static class DataBean extends RecycleCategoryResponseData.SubCategory {

        private int id;
        private boolean checked;

        public int getId() {
            return id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
