package app.ads.internal;

/** Binder interface of the callback of a bidding adapter's native ad load. */
public interface NativeAdLoadCallback extends CallbackListener {
}
