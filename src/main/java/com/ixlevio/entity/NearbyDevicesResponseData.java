package com.ixlevio.entity;

import java.util.List;

/**
 * A page of recycling machines near a place (getNearbyDevices).
 */
public class NearbyDevicesResponseData {

    /**
     * list : [{"title":"南山1号机","macno":"A0001","address":"...","juli":350.5,"is_offline":1,"lat":"22.54","lng":"113.93"}]
     */

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * juli is the distance in metres; is_offline 1 means the machine is online.
     */
    public static class ListDTO {

        private String address;
        private double juli;
        private int is_offline;
        private String macno;
        private String lat;
        private String lng;
        private String title;

        public String getAddress() {
            return address;
        }

        public double getJuli() {
            return juli;
        }

        public int getIsOffline() {
            return is_offline;
        }

        public String getMacno() {
            return macno;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getTitle() {
            return title;
        }
    }
}
