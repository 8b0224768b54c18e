package d.i.b.e.a.b0;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.api.AdSize;

/** The configuration of a banner's (or interscroller's) load: with its size. */
public final class h_2 extends n_2 {
    public final AdSize adSize;

    public h_2(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTestRequest,
            Location location, int childDirectedTreatment, int underAgeTreatment, String maxAdContentRating, AdSize adSize,
            String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location, childDirectedTreatment,
                underAgeTreatment, maxAdContentRating, watermark);
        this.adSize = adSize;
    }
}
