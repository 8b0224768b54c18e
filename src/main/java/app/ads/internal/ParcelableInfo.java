package app.ads.internal;

import android.os.Bundle;

/** The info that an ad manager's callback receives. */
public final class ParcelableInfo extends BundleParcel {
    public static final Creator<ParcelableInfo> CREATOR = creator(ParcelableInfo::new, ParcelableInfo[]::new);

    public ParcelableInfo(Bundle values) {
        super(values);
    }
}
