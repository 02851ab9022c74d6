/*
 * Friend request reply with code, message and server time, plus a data list with no fixed element
 * type.
 */
package com.ixlevio.bean;

import java.io.Serializable;
import java.util.List;

public class AddFriendBean implements Serializable {


    /**
     * code : 1
     * msg : 申请已发送
     * time : 1587884934
     * data : []
     */

    public int code;
    public String msg;
    public String time;
    public List<?> data;
}
