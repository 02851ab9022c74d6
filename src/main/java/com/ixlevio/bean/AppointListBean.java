package com.ixlevio.bean;

import java.io.Serializable;

public class AppointListBean implements Serializable  {

    /**
     * id : 10
     * title : 衣服
     * tag : null
     * garbage_type : 8
     * price : .2
     */

    public int id;
    public String title;
    public String tag;
    public String garbage_type;
    /**
     * A string, since the sample value ".2" has no leading digit.
     */
    public String price;
}
