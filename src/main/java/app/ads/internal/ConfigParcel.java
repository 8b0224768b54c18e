package app.ads.internal;

import android.os.Bundle;

/** Parcel of the configuration of the signal service. */
public final class ConfigParcel extends BundleParcel {
    public static final Creator<ConfigParcel> CREATOR = creator(ConfigParcel::new, ConfigParcel[]::new);

    public ConfigParcel(Bundle values) {
        super(values);
    }
}
