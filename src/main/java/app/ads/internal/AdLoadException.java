package app.ads.internal;

/** No adapter could load the ad. */
public final class AdLoadException extends Exception {
    /** The SDK's error code of the failure (0 when none is given). */
    public final int errorCode;

    public AdLoadException(String message) {
        this(0, message);
    }

    public AdLoadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
