package app.ads.internal;

import android.os.Bundle;

/** Parcel of the settings of an ad manager. */
public final class SettingsParcel extends BundleParcel {
    public static final Creator<SettingsParcel> CREATOR = creator(SettingsParcel::new, SettingsParcel[]::new);

    public SettingsParcel(Bundle values) {
        super(values);
    }
}
