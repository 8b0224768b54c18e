package app.ads.internal;

/** Binder interface of the callback of a bidding adapter's rewarded ad load. */
public interface RewardedAdLoadCallback extends CallbackListener {
}
