package app.ads.internal;

/** The signal program could not record a touch. */
public class SignalRecordException extends Exception {
    private final int code;

    public SignalRecordException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
