package com.ixlevio.bean;

import java.util.List;

/**
 * Top categories of door-to-door recycling (getGoodsList).
 */
public class FillAppiontBean {

    /**
     * code : 1
     * msg : success
     * time : 1591004573
     * data : [{"id":1,"title":"废旧衣物","memo":"需清洗干净"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * checked and fillSubAppointBean are kept by the screen: the selection, and the
     * sub-categories once loaded.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String memo;
        private boolean checked;
        private FillSubAppointBean fillSubAppointBean;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMemo() {
            return memo;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public FillSubAppointBean getFillSubAppointBean() {
            return fillSubAppointBean;
        }

        public void setFillSubAppointBean(FillSubAppointBean fillSubAppointBean) {
            this.fillSubAppointBean = fillSubAppointBean;
        }
    }
}
