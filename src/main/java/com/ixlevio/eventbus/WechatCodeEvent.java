package com.ixlevio.eventbus;

/** The code of a WeChat authorisation the user granted, to be swapped for an access token. */
public class WechatCodeEvent {

    public String code;
}
