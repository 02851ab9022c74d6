package com.ixlevio.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixlevio.eventbus.WechatCodeEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the answer to a request of the app to <package>.wxapi.WXEntryActivity. The answer
 * to the sign-in that AccountArrivalManagementActivity asks for goes on as a WechatCodeEvent with
 * its auth code, when the user agreed.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WechatCodeEvent event = new WechatCodeEvent();
            event.code = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(event);
        }
    }
}
