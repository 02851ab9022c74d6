package com.ixlevio.bean;

import java.util.List;

/**
 * 更多页面的问题列表
 */
public class MoreProbleamBean {

    /**
     * code : 1
     * msg : 返回成功
     * time : 1593167403
     * data : [{"id":6,"title":"如何选举“作业员”？","icon":"..."}]
     */

    public Integer code;
    public String msg;
    public String time;
    public List<DataBean> data;

    /**
     * One entry in the question list on the More page, with a title and an icon address.
     */
    public static class DataBean {
        /**
         * id : 6
         * title : 如何选举“作业员”？
         * icon : 图标地址
         */

        public Integer id;
        public String title;
        public String icon;
    }
}
