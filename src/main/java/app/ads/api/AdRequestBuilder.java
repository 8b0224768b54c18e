package app.ads.api;

import app.ads.internal.AdAdapter;

/** A native ad's video controller: the ad's video, over Binder, once the ad has one. */
public final class AdRequestBuilder {
    private AdAdapter delegate;

    public void setDelegate(AdAdapter delegate) {
        this.delegate = delegate;
    }
}
