package app.ads.api;

/** Hears an ad's load: the ad, or why it failed. */
public abstract class LoadCallback<AdT> {
    public abstract void onAdLoaded(AdT ad);

    public abstract void onLoadFailed(LoadError error);
}
