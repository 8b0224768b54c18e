package app.ads.internal;

import android.os.IInterface;

/** Binder interface of an ad manager as a Binder interface; the SDK calls none of its methods here. */
public interface AdManagerBinding extends IInterface {
}
