/*
 * Unchecked exception carrying a string error code together with either a message or a cause.
 */
package com.ralvefen.commonbiz.base.exception;

/**
 * 带错误码的异常，code取自ApiExceptionCode
 */
public class ApiException extends RuntimeException {

    private String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiException(String code, Throwable ex) {
        super(ex);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
