package app.ads.internal;

import android.os.Bundle;

/** Parcel of the options of an ad manager. */
public final class OptionsParcel extends BundleParcel {
    public static final Creator<OptionsParcel> CREATOR = creator(OptionsParcel::new, OptionsParcel[]::new);

    public OptionsParcel(Bundle values) {
        super(values);
    }
}
