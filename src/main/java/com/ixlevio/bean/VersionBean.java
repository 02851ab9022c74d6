package com.ixlevio.bean;

public class VersionBean {

    /**
     * keyname : v0.0.1
     * newversion : 1.0.0
     * downloadurl : 安装包下载地址
     */

    public String keyname;
    /**
     * The sample shows keyname and newversion as two differently formatted version strings.
     */
    public String newversion;
    public String downloadurl;
}
