package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the callback of a bidding adapter's full-screen ad load. */
public interface FullScreenAdLoadCallback extends IInterface {
}
