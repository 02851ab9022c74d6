package com.ixlevio.bean;

public class UserServiceProBean {


    /**
     * code : 1
     * msg : 会员名额有余，可购买会员~
     * time : 1595432610
     * data :
     */

    public int code;
    public String msg;
    public String time;
    /**
     * The sample response has an empty value here. The outcome of the request is carried in msg.
     */
    public String data;
}
