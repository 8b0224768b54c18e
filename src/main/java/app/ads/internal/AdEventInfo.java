package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the app-event listener that an app sets on a banner manager; the SDK calls none of its methods here. */
public interface AdEventInfo extends IInterface {
}
