package app.ads.internal;

import android.os.IInterface;

/** Binder interface of a remote ad service that the SDK only holds. */
public interface RemoteAdService extends IInterface {
}
