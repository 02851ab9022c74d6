/*
 * Result callback MqttMgr invokes for one publish request. Its token may wrap null when publishing
 * threw before the client answered.
 */
package com.ralvefen.commonbiz.base.mqtt.callback;

import com.ralvefen.commonbiz.base.mqtt.bean.DlcMqttToken;

/**
 * <b>类名称</b>：DlcMqttActionListener<br>
 * <b>类描述</b>：二次封装发布消息反馈结果<br>
 */

public interface DlcMqttActionListener {
    void onSuccess(DlcMqttToken asyncActionToken);

    void onFailure(DlcMqttToken asyncActionToken, Throwable exception);
}
