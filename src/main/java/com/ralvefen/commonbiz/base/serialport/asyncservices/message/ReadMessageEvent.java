/*
 * Carries one outcome of a serial-port send (start, success or failure) together with the callback
 * that should hear it, and delivers it when callBack() is called. The type code decides both which
 * callback method runs and how data is cast. So type and data must agree: type_fail goes with a
 * BaseSerialPortException, type_success with a DataPack and type_start with a CmdPack.
 */
package com.ralvefen.commonbiz.base.serialport.asyncservices.message;

import com.ralvefen.commonbiz.base.exception.BaseSerialPortException;
import com.ralvefen.commonbiz.base.serialport.CmdPack;
import com.ralvefen.commonbiz.base.serialport.DataPack;
import com.ralvefen.commonbiz.base.serialport.callback.SendResultCallback;
import com.ralvefen.commonbiz.base.serialport.log.SerialPortLoggerFactory;

public class ReadMessageEvent {
    public static final int type_success = 1;
    public static final int type_fail = 2;
    public static final int type_start = 3;
    private SendResultCallback sendResultCallback;
    private int type;
    private Object data;

    public SendResultCallback getSendResultCallback() {
        return sendResultCallback;
    }

    public void setSendResultCallback(SendResultCallback sendResultCallback) {
        this.sendResultCallback = sendResultCallback;
    }

    /**
     * Stores the arguments without checking that type and data match; a mismatch shows up only
     * when callBack() casts.
     */
    public ReadMessageEvent(SendResultCallback sendResultCallback, int type, Object data) {
        this.sendResultCallback = sendResultCallback;
        this.data = data;
        this.type = type;
    }

    /**
     * Does nothing if the callback is null or the type is none of the three constants. A data
     * object of the wrong class for its type throws ClassCastException at the cast.
     */
    public void callBack() {
        if (sendResultCallback != null) {
            if (type == type_fail) {
                SerialPortLoggerFactory.info("失败回调");
                sendResultCallback.onFailed((BaseSerialPortException) data);
            } else if (type == type_success) {
                SerialPortLoggerFactory.info("成功回调");
                sendResultCallback.onSuccess((DataPack) data);
            } else if (type == type_start) {
                SerialPortLoggerFactory.info("开始回调");
                sendResultCallback.onStart((CmdPack) data);
            }
        }

    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
