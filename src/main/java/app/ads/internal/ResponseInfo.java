package app.ads.internal;

/** How the ad server answered a request: its HTTP status (0 when none is known) and the error it failed with. */
public final class ResponseInfo {
    public final int statusCode;
    public final Exception error;

    public ResponseInfo(int statusCode, Exception error) {
        this.statusCode = statusCode;
        this.error = error;
    }
}
