package app.ads.api;

import android.os.RemoteException;

import app.ads.internal.AdResponse;
import app.ads.internal.AdResponseInfo;

/** The response info of a loaded ad: its response id and the adapter that served it (none before a load). */
public final class ResponseInfo {
    private final String responseId;
    private final String adapterClassName;

    private ResponseInfo(String responseId, String adapterClassName) {
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
    }

    /** Reads the response info (over Binder); none when there is none. */
    public static ResponseInfo from(AdResponseInfo info) throws RemoteException {
        return info == null ? null : new ResponseInfo(info.getIdentifier(), info.getLabel());
    }

    /** The response info of an ad loaded in this process (no Binder call); none when there is none. */
    public static ResponseInfo from(AdResponse response) {
        return response == null ? null : new ResponseInfo(response.getIdentifier(), response.getLabel());
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
