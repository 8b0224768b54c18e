package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the full-screen content callback of an ad manager; the SDK calls none of its methods here; a callback implements those it takes. */
public interface AdManagerService extends IInterface {
    default void onInfoReceived(ParcelableInfo info) {
    }
}
