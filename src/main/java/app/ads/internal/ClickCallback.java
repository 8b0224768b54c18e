package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the callback of a reported click. */
public interface ClickCallback extends IInterface {
}
