package com.ixlevio.bean;

public class MyInvitedCodeBean {

    /**
     * code : 1
     * msg : success
     * time : 1593161525
     * data : {"invitekey":"...","invite_qrcode":"..."}
     */

    public Integer code;
    public String msg;
    public String time;
    public DataBean data;

    /**
     * The user's own invite code, plus the address of the matching QR code image.
     */
    public static class DataBean {
        /**
         * invitekey : 邀请码
         * invite_qrcode : 邀请二维码图片地址
         */

        public String invitekey;
        public String invite_qrcode;
    }
}
