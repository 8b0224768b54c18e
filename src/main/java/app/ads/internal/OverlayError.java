package app.ads.internal;

/** The status of an overlay page's preload: its error code (0 when it preloaded) and message. */
public final class OverlayError {
    public final int code;
    public final String message;

    public OverlayError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
