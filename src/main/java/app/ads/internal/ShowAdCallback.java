package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the callback of a bidding adapter's signal collection. */
public interface ShowAdCallback extends IInterface {
}
