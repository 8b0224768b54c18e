package app.sdk;

/** An ad's failure as the app sees it: its code (0 internal, 1 invalid request, 2 network, 3 no fill...) and message. */
public final class AdErrorInfo {
    private final int code;
    private final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
