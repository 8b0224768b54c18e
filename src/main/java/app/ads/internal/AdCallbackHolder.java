package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the load callback of a banner manager; the SDK calls none of its methods here. */
public interface AdCallbackHolder extends IInterface {
}
