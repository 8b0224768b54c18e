package d.i.b.e.a.b0;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** The configuration of a rewarded (or rewarded interstitial) ad's load. */
public final class s extends n_2 {
    public s(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTestRequest,
            Location location, int childDirectedTreatment, int underAgeTreatment, String maxAdContentRating, String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location, childDirectedTreatment,
                underAgeTreatment, maxAdContentRating, watermark);
    }
}
