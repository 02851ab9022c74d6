package com.ixlevio.utis;

import android.app.Activity;

import com.ixlevio.eventbus.AlipayCodeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Alipay sign-in, for binding an Alipay account. Plain stand-in: Alipay's sign-in is a sign-in
 * service and is not rebuilt, so authV2 always ends as when the user cancels, posting an
 * AlipayCodeEvent with resultStatus "6001" and no auth code.
 */
public class ALiLoginUtils {

    public ALiLoginUtils(Activity activity) {
    }

    public void authV2() {
        EventBus.getDefault().post(new AlipayCodeEvent("6001", null));
    }
}
