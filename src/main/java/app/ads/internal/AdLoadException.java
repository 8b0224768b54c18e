package app.ads.internal;

/** No adapter could load the ad. */
public final class AdLoadException extends Exception {
    public AdLoadException(String message) {
        super(message);
    }
}
