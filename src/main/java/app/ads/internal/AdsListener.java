package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the in-app purchase listener of a full-screen ad manager; the SDK calls none of its methods here. */
public interface AdsListener extends IInterface {
}
