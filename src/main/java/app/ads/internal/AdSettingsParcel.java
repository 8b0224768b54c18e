package app.ads.internal;

import android.os.Bundle;

/** Parcel of the video settings of an ad manager. */
public final class AdSettingsParcel extends BundleParcel {
    public static final Creator<AdSettingsParcel> CREATOR = creator(AdSettingsParcel::new, AdSettingsParcel[]::new);

    public AdSettingsParcel(Bundle values) {
        super(values);
    }
}
