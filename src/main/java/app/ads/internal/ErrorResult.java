package app.ads.internal;

/** A failed fetch of an ad response through the services app's request service, with its error code. */
public final class ErrorResult extends Exception {
    public final int code;

    public ErrorResult(int code) {
        super("request service error " + code);
        this.code = code;
    }
}
