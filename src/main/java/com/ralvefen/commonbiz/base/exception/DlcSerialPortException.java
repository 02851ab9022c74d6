/*
 * Serial-port failure carrying a numeric status plus the device address and baud rate of the port.
 * Two constructors derive the status from the error code, while the third records port settings
 * instead.
 */
package com.ralvefen.commonbiz.base.exception;

import android.text.TextUtils;

/**
 * DLC串口异常
 */
public class DlcSerialPortException extends ApiException {

    private int serialPortStatus;

    private String deviceAddress;

    private int baudRate;

    public DlcSerialPortException(ApiException exception) {
        super(exception.getCode(), exception.getMessage());
        // A read timeout gives -2, a general serial-port error gives -3, and any other code, null
        // included, gives -1.
        if (TextUtils.equals(ApiExceptionCode.SERIAL_PORT_READ_OUT_TIME_ERROR, exception.getCode())) {
            setSerialPortStatus(-2);
        } else if (TextUtils.equals(ApiExceptionCode.SERIAL_PORT_ERROR, exception.getCode())) {
            setSerialPortStatus(-3);
        } else {
            setSerialPortStatus(-1);
        }
    }

    public DlcSerialPortException(String code, String msg) {
        super(code, msg);
        // Applies the same mapping to the code argument: for example "serial_port_error" gives -3.
        if (TextUtils.equals(ApiExceptionCode.SERIAL_PORT_READ_OUT_TIME_ERROR, code)) {
            setSerialPortStatus(-2);
        } else if (TextUtils.equals(ApiExceptionCode.SERIAL_PORT_ERROR, code)) {
            setSerialPortStatus(-3);
        } else {
            setSerialPortStatus(-1);
        }
    }

    /**
     * Sets no status, so getSerialPortStatus returns the int default 0. In the other constructors
     * the address and baud rate stay null and 0.
     */
    public DlcSerialPortException(String deviceAddress, int baudRate, ApiException exception) {
        super(exception.getCode(), exception.getMessage());
        setDeviceAddress(deviceAddress);
        setBaudRate(baudRate);
    }

    public int getSerialPortStatus() {
        return serialPortStatus;
    }

    public void setSerialPortStatus(int serialPortStatus) {
        this.serialPortStatus = serialPortStatus;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }
}
