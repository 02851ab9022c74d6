package cn.dlc.commonlibrary.okgo.exception;

/**
 * Stand-in for the maker's common library (not served by any registry): a reply whose envelope
 * code is not success; the message is the server's msg.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
