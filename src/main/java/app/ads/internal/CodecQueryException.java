package app.ads.internal;

/** The device's codec list could not be read. */
public final class CodecQueryException extends Exception {
    public CodecQueryException(Throwable cause, String detail) {
        super(detail, cause);
    }
}
