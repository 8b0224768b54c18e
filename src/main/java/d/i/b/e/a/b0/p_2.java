package d.i.b.e.a.b0;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.ads.internal.AdRequestOptions;

/** The configuration of a native ad's load: with the app's native ad options. */
public final class p_2 extends n_2 {
    public final AdRequestOptions nativeAdOptions;

    public p_2(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTestRequest,
            Location location, int childDirectedTreatment, int underAgeTreatment, String maxAdContentRating, String watermark,
            AdRequestOptions nativeAdOptions) {
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location, childDirectedTreatment,
                underAgeTreatment, maxAdContentRating, watermark);
        this.nativeAdOptions = nativeAdOptions;
    }
}
