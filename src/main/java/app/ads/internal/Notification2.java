package app.ads.internal;

import android.os.Bundle;

/** Parcel of the rewarded-ad options that an app sets on an ad manager. */
public final class Notification2 extends BundleParcel {
    public static final Creator<Notification2> CREATOR = creator(Notification2::new, Notification2[]::new);

    public Notification2(Bundle values) {
        super(values);
    }
}
