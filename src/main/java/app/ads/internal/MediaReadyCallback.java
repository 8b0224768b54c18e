package app.ads.internal;

import android.view.ViewGroup;

/** Once a native ad's media is ready, puts its view in the ad's media container. */
public final class MediaReadyCallback {
    private final AdOverlayPresenter presenter;
    private final ViewRegistry registry;
    private final ViewGroup container;

    public MediaReadyCallback(AdOverlayPresenter presenter, ViewRegistry registry, ViewGroup container) {
        this.presenter = presenter;
        this.registry = registry;
        this.container = container;
    }
}
