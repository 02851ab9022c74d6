package backend;

import java.util.Map;

/** A request to the stand-in backend: its form fields, uploaded files and the calling user. */
public final class Call {

    /** Thrown by user() when the request carries no valid token. */
    static final class NotLoggedIn extends Exception {
    }

    public final Backend backend;
    private final Map<String, String> params;
    private final Map<String, Upload> files;

    Call(Backend backend, Map<String, String> params, Map<String, Upload> files) {
        this.backend = backend;
        this.params = params;
        this.files = files;
    }

    /** A form field, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public double doubleParam(String name, double fallback) {
        try {
            return Double.parseDouble(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Upload file(String name) {
        return files.get(name);
    }

    /** The user whose token came with the request; a call without one is refused. */
    public User user() throws NotLoggedIn {
        User user = backend.users.byToken(param("token"));
        if (user == null) {
            throw new NotLoggedIn();
        }
        return user;
    }

    /** An uploaded file. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Upload(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }
}
