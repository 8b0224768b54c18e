package app.ads.internal;

/** A cached or pending ad could not be handed on. */
public final class LoadException extends FetchException {
    public LoadException(int errorCode, String message) {
        super(errorCode, message);
    }
}
