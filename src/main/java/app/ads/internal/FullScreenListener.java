package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the full-screen content callback of a full-screen ad manager; the SDK calls none of its methods here. */
public interface FullScreenListener extends IInterface {
}
