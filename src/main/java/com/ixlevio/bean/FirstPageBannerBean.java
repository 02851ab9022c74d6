package com.ixlevio.bean;

import java.util.List;

public class FirstPageBannerBean {


    /**
     * code : 1
     * msg : 请求成功
     * time : 1587730537
     * data : banner图片地址列表
     */

    public int code;
    public String msg;
    public String time;
    /**
     * Each entry is a banner image address.
     */
    public List<String> data;
}
