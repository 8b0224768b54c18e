package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the callback of a bidding adapter's rewarded ad load. */
public interface RewardedAdLoadCallback extends IInterface {
}
