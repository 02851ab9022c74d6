/*
 * City list reply. The data object holds a flat list of hot cities and a list of all cities, split
 * into groups that carry first_low and first_up keys and an area list of cities.
 */
package com.ixlevio.bean;

import java.io.Serializable;
import java.util.List;

public class HotCityBean implements Serializable {

    public int code;
    public String msg;
    public String time;
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<HotCitiesBean> hot_cities;
        public List<AllCitiesBean> all_cities;

        /**
         * One hot city with parent id, names, pinyin, codes, string coordinates, level and a hot
         * value; id here is an int.
         */
        public static class HotCitiesBean implements Serializable {
            public int id;
            public int pid;
            public String shortname;
            public String name;
            public String mergename;
            public int level;
            public String pinyin;
            public String code;
            public String zip;
            public String first;
            public String lng;
            public String lat;
            public int hot;
        }

        /**
         * One group of cities, keyed by first_low and first_up, with its cities in area.
         */
        public static class AllCitiesBean implements Serializable {
            public String first_low;
            public String first_up;
            public List<AreaBean> area;

            /**
             * Same fields as HotCitiesBean except id, which is a String, so ids from the two lists
             * need converting before they can be compared.
             */
            public static class AreaBean implements Serializable {
                public String id;
                public int pid;
                public String shortname;
                public String name;
                public String mergename;
                public int level;
                public String pinyin;
                public String code;
                public String zip;
                public String first;
                public String lng;
                public String lat;
                public int hot;
            }
        }
    }
}
