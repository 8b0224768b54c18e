package app.ads.internal;

/** A signal program's call that failed, with the diagnostics code of the call. */
public final class SignalCollectorException extends SignalRecordException {
    public SignalCollectorException(int code, Throwable cause) {
        super(code, cause);
    }
}
