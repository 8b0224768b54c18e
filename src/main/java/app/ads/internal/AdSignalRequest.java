package app.ads.internal;

import android.os.Bundle;

/** A request for the query info of an ad format: the format's name and the ad request. */
public final class AdSignalRequest extends RequestParcel {
    public final String adFormat;
    public final AdRequestParcel request;

    public AdSignalRequest(String adUnitId, String adFormat, Bundle extras, AdRequestParcel request) {
        super(extras);
        this.adFormat = adFormat;
        this.request = request;
        values.putString("ad_unit", adUnitId);
        values.putString("format", adFormat);
    }
}
