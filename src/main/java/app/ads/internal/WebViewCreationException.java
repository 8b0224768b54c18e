package app.ads.internal;

/** An ad's web view that could not be made. */
public final class WebViewCreationException extends Exception {
    public WebViewCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
