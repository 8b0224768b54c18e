package app.ads.internal;

/** A step of loading an ad failed; its code is the SDK's internal error code (see {@link ErrorMapper}). */
public class FetchException extends Exception {
    private final int errorCode;

    public FetchException(int errorCode) {
        this(errorCode, null, null);
    }

    public FetchException(int errorCode, String message) {
        this(errorCode, message, null);
    }

    public FetchException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
