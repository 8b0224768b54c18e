package app.sdk;

import app.ads.internal.AdResponseInfo;

/** The response info of a loaded ad: its response id and the adapter that served it. */
public final class ResponseInfo {
    private final AdResponseInfo info;

    private ResponseInfo(AdResponseInfo info) {
        this.info = info;
    }

    public static ResponseInfo create(AdResponseInfo info) {
        return info == null ? null : new ResponseInfo(info);
    }

    public String getResponseId() {
        return info.getIdentifier();
    }

    public String getMediationAdapterClassName() {
        return info.getLabel();
    }
}
