package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the event callback of a full-screen ad manager; the SDK calls none of its methods here; a callback implements those it takes. */
public interface AdEventCallback extends IInterface {
    default void onLoad() {
    }
    default void onError(String message) {
    }
}
