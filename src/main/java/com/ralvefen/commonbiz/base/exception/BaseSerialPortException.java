/*
 * Serial-port failure that carries an error code and the numeric address of the failing module,
 * set once by either constructor.
 */
package com.ralvefen.commonbiz.base.exception;

/**
 * 串口通信异常
 */
public class BaseSerialPortException extends ApiException {
    /**
     * 模块地址
     */
    private int address;

    public BaseSerialPortException(String code, String msg, int address) {
        super(code, msg);
        this.address=address;
    }

    /**
     * Wraps a cause instead of a message, but still records the address.
     */
    public BaseSerialPortException(String code, Throwable ex, int address) {
        super(code, ex);
        this.address=address;
    }

    public int getAddress() {
        return address;
    }
}
