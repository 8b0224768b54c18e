package app.ads.internal;

/** Binder interface of the callback of a bidding adapter's full-screen ad load: the view-ad callback's calls (its error). */
public interface FullScreenAdLoadCallback extends CallbackListener {
}
