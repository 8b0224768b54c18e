package app.ads.internal;

import android.os.Bundle;

/** A request for the query info of an ad format: the format's name (the signal type) and the ad request. */
public final class AdSignalRequest extends RequestParcel {
    public AdSignalRequest(String adUnitId, String adFormat, Bundle extras, AdRequestParcel request) {
        super(adUnitId, adFormat, null, request);
    }
}
