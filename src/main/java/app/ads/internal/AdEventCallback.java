package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the event callback of a full-screen ad manager; the SDK calls none of its methods here. */
public interface AdEventCallback extends IInterface {
}
