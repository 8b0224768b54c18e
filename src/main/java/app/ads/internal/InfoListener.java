package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the info listener of a view ad manager; the SDK calls none of its methods here. */
public interface InfoListener extends IInterface {
}
