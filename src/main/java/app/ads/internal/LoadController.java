package app.ads.internal;

/** A full-screen manager's loader. */
public interface LoadController {
    boolean loadAd(AdRequestParcel request, String adUnitId, AdLoadContext context, AdLoadCallback<? super AdResponse> callback);

    boolean isLoading();

    default void setLoadObserver(LoadObserver observer) {
    }
}
