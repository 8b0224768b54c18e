package d.i.b.e.a.b0;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * What an adapter gets to load an ad (obfuscated name of the ad configuration; this one an interstitial's): the bid
 * response, the server's parameters, the app's extras for the adapter, and the request's targeting.
 */
public class n_2 {
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final Bundle mediationExtras;
    public final boolean isTestRequest;
    public final Location location;
    public final int childDirectedTreatment;
    public final int underAgeTreatment;
    public final String maxAdContentRating;
    public final String watermark;

    public n_2(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTestRequest,
            Location location, int childDirectedTreatment, int underAgeTreatment, String maxAdContentRating, String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.isTestRequest = isTestRequest;
        this.location = location;
        this.childDirectedTreatment = childDirectedTreatment;
        this.underAgeTreatment = underAgeTreatment;
        this.maxAdContentRating = maxAdContentRating;
        this.watermark = watermark;
    }
}
