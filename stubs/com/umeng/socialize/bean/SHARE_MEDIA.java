package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platforms (not served by any registry): the ones the app offers. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
