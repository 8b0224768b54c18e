package app.ads.internal;

/** An ad's overlay could not be made. */
public final class OverlayCreationException extends Exception {
    public OverlayCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
