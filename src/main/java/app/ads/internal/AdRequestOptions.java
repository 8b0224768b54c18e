package app.ads.internal;

import android.os.Bundle;

/** The options of a native ad request that the SDK hands to a mediation adapter. */
public final class AdRequestOptions extends BundleParcel {
    public static final Creator<AdRequestOptions> CREATOR = creator(AdRequestOptions::new, AdRequestOptions[]::new);

    public AdRequestOptions(Bundle values) {
        super(values);
    }
}
