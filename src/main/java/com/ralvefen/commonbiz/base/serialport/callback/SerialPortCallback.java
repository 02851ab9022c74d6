/*
 * Reports the result of opening a serial port; on error it receives the port name, baud rate and
 * exception.
 */
package com.ralvefen.commonbiz.base.serialport.callback;

import com.ralvefen.commonbiz.base.exception.ApiException;

public interface SerialPortCallback {
    void onOpenSuccess();

    void onOpenError(String port,int baudRate,ApiException exception);
}
