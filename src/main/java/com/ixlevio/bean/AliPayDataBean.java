/*
 * Top-up payment reply with code, message and time, with the data payload kept as one string.
 */
package com.ixlevio.bean;

import java.io.Serializable;

public class AliPayDataBean implements Serializable {

    /**
     * code : 1
     * msg : 请求成功
     * time : 1588749860
     * data : {"money":"充值金额不低于1元，且只能为数字","out_trade_no":"aliPayCzQB1588749860","card_id":7}
     */

    public int code;
    public String msg;
    public String time;
    public String data;

}
