/*
 * Wraps a Paho IMqttToken so callbacks can pass it on. The no-argument constructor leaves it null,
 * which is what MqttMgr sends when publish throws before the client returns a token.
 */
package com.ralvefen.commonbiz.base.mqtt.bean;

import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * <b>类名称</b>：DlcMqttToken<br>
 * <b>类描述</b>：mqtt响应事件<br>
 */

public class DlcMqttToken {
    private IMqttToken iMqttToken = null;

    public DlcMqttToken() {

    }

    public DlcMqttToken(IMqttToken iMqttToken) {
        this.iMqttToken = iMqttToken;
    }

    public IMqttToken getiMqttToken() {
        return iMqttToken;
    }

    public void setiMqttToken(IMqttToken iMqttToken) {
        this.iMqttToken = iMqttToken;
    }
}
