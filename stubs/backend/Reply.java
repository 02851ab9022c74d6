package backend;

/**
 * An answer of the stand-in backend: the app's envelope {code, msg, time, data}, where code 1 is
 * success, or a raw body for the calls that have their own shape.
 */
public final class Reply {

    final int code;
    final String msg;
    final Object data;
    final boolean raw;

    private Reply(int code, String msg, Object data, boolean raw) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.raw = raw;
    }

    public static Reply ok(Object data) {
        return new Reply(1, "success", data, false);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data, false);
    }

    public static Reply fail(String msg) {
        return new Reply(0, msg, null, false);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null, false);
    }

    /** A body with its own shape, written as JSON as it is. */
    public static Reply raw(Object body) {
        return new Reply(0, null, body, true);
    }
}
