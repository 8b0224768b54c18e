package app.ads.internal;

/** A failure that carries the SDK's internal error code and, optionally, the ad error it came from. */
public final class AdException extends Exception {
    private final int errorCode;
    private final AdError adError;

    public AdException(int errorCode, AdError adError) {
        super(adError == null ? null : adError.message);
        this.errorCode = errorCode;
        this.adError = adError;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public AdError getAdError() {
        return adError;
    }
}
