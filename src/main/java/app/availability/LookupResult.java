package app.availability;

/** The answer of a signature check: ok, or not with a message, a code and a cause. */
public class LookupResult {
    private static final LookupResult SUCCESS = new LookupResult(true, 0, 1, null, null);

    public final boolean ok;
    public final int code;
    public final int status;
    private final String message;
    public final Throwable cause;

    protected LookupResult(boolean ok, int code, int status, String message, Throwable cause) {
        this.ok = ok;
        this.code = code;
        this.status = status;
        this.message = message;
        this.cause = cause;
    }

    public static LookupResult success() {
        return SUCCESS;
    }

    public static LookupResult successWithCode(int code) {
        return new LookupResult(true, code, 1, null, null);
    }

    public static LookupResult error(String message, Throwable cause) {
        return new LookupResult(false, 1, 5, message, cause);
    }

    public static LookupResult failure(int code, int status, String message, Throwable cause) {
        return new LookupResult(false, code, status, message, cause);
    }

    public String getMessage() {
        return message;
    }
}
