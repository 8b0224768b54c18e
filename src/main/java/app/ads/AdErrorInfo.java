package app.ads;

import app.ads.internal.AdError;

/** A mediation network's ad error: its code, message and domain, and the SDK's error. */
public final class AdErrorInfo {
    private final AdError error;

    public AdErrorInfo(AdError error) {
        this.error = error;
    }

    public int getCode() {
        return error.code;
    }

    public String getMessage() {
        return error.message;
    }

    public String getDomain() {
        return error.domain;
    }

    public AdError getError() {
        return error;
    }
}
