package app.ads.internal;

/** {@link FailureLogger} with the SDK's default message. */
public final class DefaultFailureLogger extends FailureLogger {
    public DefaultFailureLogger(String message) {
        super(message);
    }
}
