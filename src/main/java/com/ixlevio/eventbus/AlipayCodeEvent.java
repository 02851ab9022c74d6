package com.ixlevio.eventbus;

/** An Alipay authorisation the user granted; the Alipay binding does nothing with it yet. */
public class AlipayCodeEvent {
}
