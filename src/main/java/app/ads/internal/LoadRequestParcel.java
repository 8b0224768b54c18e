package app.ads.internal;

import android.os.Bundle;

/** A load request that the SDK hands to a remote loader. */
public final class LoadRequestParcel extends BundleParcel {
    public static final Creator<LoadRequestParcel> CREATOR = creator(LoadRequestParcel::new, LoadRequestParcel[]::new);

    public LoadRequestParcel(Bundle values) {
        super(values);
    }
}
