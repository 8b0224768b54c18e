package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the correlation callback of a banner manager; the SDK calls none of its methods here. */
public interface AdCallbackBinder extends LoadDelegate {
}
