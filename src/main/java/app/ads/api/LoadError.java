package app.ads.api;

/** Why an ad failed to load (or show): its code (0 internal, 1 invalid request, 2 network, 3 no fill...), message and domain. */
public final class LoadError {
    private final int code;
    private final String message;
    private final String domain;
    private final LoadError cause;
    private final ResponseInfo responseInfo;

    public LoadError(int code, String message, String domain, LoadError cause, ResponseInfo responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
