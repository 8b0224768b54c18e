package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the callback of a remote loader's request. */
public interface LoadRequestCallback extends IInterface {
}
