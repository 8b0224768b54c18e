package app.ads.internal;

/** The kind of a payload that the sealer makes itself. */
public enum PayloadKind {
    FALLBACK(1);

    private final int code;

    PayloadKind(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
