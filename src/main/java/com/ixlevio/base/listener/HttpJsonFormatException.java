/*
 * Thrown when a response body cannot be parsed into the expected JSON structure.
 */
package com.ixlevio.base.listener;

public class HttpJsonFormatException extends Throwable {
    private static final long serialVersionUID = -7024908376969566083L;

    public HttpJsonFormatException(String logMsg) {
        super(logMsg);
    }
}
