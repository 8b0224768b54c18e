package app.ads.internal;

/** An adapter refused to show the rendered ad. */
public final class ConsentException extends RuntimeException {
    public ConsentException(Throwable cause) {
        super(cause);
    }

    public ConsentException(String message) {
        super(message);
    }
}
