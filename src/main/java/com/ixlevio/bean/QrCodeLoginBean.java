/*
 * QR code login reply with code, message and time, plus a data list with no fixed element type.
 */
package com.ixlevio.bean;

import java.io.Serializable;
import java.util.List;

public class QrCodeLoginBean implements Serializable {

    /**
     * code : 1
     * msg : 登录成功
     * time : 1591004573
     * data : []
     */

    public int code;
    public String msg;
    public String time;
    public List<?> data;
}
