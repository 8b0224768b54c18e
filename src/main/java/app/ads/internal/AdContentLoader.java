package app.ads.internal;

/** A loader of view ads of type T into a manager. */
public interface AdContentLoader<T> {
    boolean loadAd(AdRequestParcel request, String adUnitId, AdLoadContext context, LoadResultListener<? super T> listener);

    boolean isLoading();
}
