package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the paid-event receiver of a full-screen ad manager; the SDK calls none of its methods here. */
public interface AdEventReceiver extends IInterface {
}
