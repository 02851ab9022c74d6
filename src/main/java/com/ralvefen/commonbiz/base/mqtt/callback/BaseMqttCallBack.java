/*
 * Callback contract MqttMgr uses for connect results and for incoming messages that pass its
 * optional duplicate filter, given as topic, text payload and message id.
 */
package com.ralvefen.commonbiz.base.mqtt.callback;

import com.ralvefen.commonbiz.base.exception.DlcMqttException;
import com.ralvefen.commonbiz.base.mqtt.bean.DlcMqttToken;

/**
 * <b>类名称</b>：BaseMqttCallBack<br>
 * <b>类描述</b>：mqtt连接与消息回调<br>
 */

public interface BaseMqttCallBack {

   void onSuccess(DlcMqttToken iMqttToken);

   void onFailure(DlcMqttException exception);

   //mqtt消息
   void messageArrived(String topic,String message,int id);

}
