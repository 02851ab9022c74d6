package com.ixlevio.entity;

/**
 * An Alipay account to bind; the Alipay binding is not started yet.
 */
public class ThirdPartyAlipayUserInfo {
}
