package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the content listener of an ad manager; the SDK calls none of its methods here. */
public interface ListenerProxy0 extends IInterface {
}
