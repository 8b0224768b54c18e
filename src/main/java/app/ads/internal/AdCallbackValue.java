package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the callback value of a view ad manager; the SDK calls none of its methods here. */
public interface AdCallbackValue extends IInterface {
}
