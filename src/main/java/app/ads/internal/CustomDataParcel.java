package app.ads.internal;

import android.os.Bundle;

/** Parcel of the custom data of an ad manager. */
public final class CustomDataParcel extends BundleParcel {
    public static final Creator<CustomDataParcel> CREATOR = creator(CustomDataParcel::new, CustomDataParcel[]::new);

    public CustomDataParcel(Bundle values) {
        super(values);
    }
}
