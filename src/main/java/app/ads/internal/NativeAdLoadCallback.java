package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the callback of a bidding adapter's native ad load. */
public interface NativeAdLoadCallback extends IInterface {
}
