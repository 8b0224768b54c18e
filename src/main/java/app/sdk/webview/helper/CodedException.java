package app.sdk.webview.helper;

/** A failure with a public error code. */
public class CodedException extends Exception {
    private final int errorCode;

    public CodedException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
