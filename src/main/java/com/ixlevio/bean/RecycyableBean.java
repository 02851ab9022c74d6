package com.ixlevio.bean;

import java.io.Serializable;
import java.util.List;

public class RecycyableBean implements Serializable {

    /**
     * code : 1
     * msg : success
     * time : 1592804141
     * data : {"banner":["..."],"list":[{"id":3,"title":"常见可回收物","content":"饮料瓶　食用油桶　塑料袋　塑料盆　泡沫　快递袋　废电池，废电池，废瓶子，废报纸，废玻璃，废铁，废铜，废铝，废塑料，玩具的电池和零件"}]}
     */

    public int code;
    public String msg;
    public String time;
    public DataBean data;

    /**
     * banner holds image addresses, and list holds garbage categories with their example items.
     */
    public static class DataBean implements Serializable {
        public List<String> banner;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            /**
             * id : 3
             * title : 常见可回收物
             * content : 饮料瓶　食用油桶　塑料袋　塑料盆　泡沫　快递袋　废电池，废电池，废瓶子，废报纸，废玻璃，废铁，废铜，废铝，废塑料，玩具的电池和零件
             */

            public int id;
            public String title;
            /**
             * The sample separates items with a mix of full-width spaces and commas.
             */
            public String content;
        }
    }
}
