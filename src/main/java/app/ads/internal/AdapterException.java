package app.ads.internal;

/** A mediation adapter could not be made or failed a call. */
public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
