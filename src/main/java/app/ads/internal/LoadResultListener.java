package app.ads.internal;

/** Hears a view ad's load: the ad, or the failure. */
public interface LoadResultListener<T> {
    void onLoaded(T ad);

    void onFailed();
}
