package app.ads.internal;

/** An ad's click address that cannot take its signals. */
public final class UriRewriteException extends Exception {
    public UriRewriteException(String message) {
        super(message);
    }
}
