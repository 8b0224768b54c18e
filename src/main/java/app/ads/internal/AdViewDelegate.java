package app.ads.internal;

/** A loaded banner as its manager drives it. */
public interface AdViewDelegate {
    LifecycleEmitter getAdController();

    AdResponseInfo getResponseInfo();

    void stop();

    void destroy();
}
