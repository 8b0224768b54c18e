package app.ads.internal;

import android.os.Bundle;

/** Parcel of the listener options of an ad manager. */
public final class AdListenerParcel extends BundleParcel {
    public static final Creator<AdListenerParcel> CREATOR = creator(AdListenerParcel::new, AdListenerParcel[]::new);

    public AdListenerParcel(Bundle values) {
        super(values);
    }
}
