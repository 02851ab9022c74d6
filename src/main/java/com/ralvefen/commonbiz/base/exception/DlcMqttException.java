/*
 * MQTT failure built from a code plus a message or cause, or rebuilt from another ApiException.
 */
package com.ralvefen.commonbiz.base.exception;

/**
 * Mqtt异常
 */
public class DlcMqttException extends ApiException {
    /**
     * Copies only the code and message, and the given exception is not passed on as the cause.
     */
    public DlcMqttException(ApiException exception) {
        super(exception.getCode(), exception.getMessage());

    }

    public DlcMqttException(String code, String msg) {
        super(code, msg);
    }

    public DlcMqttException(String code, Throwable ex) {
        super(code, ex);
    }
}
