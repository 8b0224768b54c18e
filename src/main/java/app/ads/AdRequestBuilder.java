package app.ads;

import app.ads.internal.AdEventListener2;

/** The video controller of a mediated native ad: its listener of the video's lifecycle. */
public final class AdRequestBuilder {
    private AdEventListener2 listener;

    public void setListener(AdEventListener2 listener) {
        this.listener = listener;
    }
}
