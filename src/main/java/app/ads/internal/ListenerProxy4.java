package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the ad click listener of an ad manager; the SDK calls none of its methods here. */
public interface ListenerProxy4 extends IInterface {
}
