package app.ads.internal;

/** The signal program could not be fetched. */
public final class SignalFetchException extends Exception {
    private final int code;

    public SignalFetchException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
