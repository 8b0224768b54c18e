package app.ads.internal;

import android.view.View;

/** What a mediated view ad is made of: the adapter's view, its video, the adapter's info and the ad's size. */
public final class ViewAdConfig {
    public final View view;
    public final Object video;
    public final AdapterInfo adapterInfo;
    public final Creative size;

    public ViewAdConfig(View view, Object video, AdapterInfo adapterInfo, Creative size) {
        this.view = view;
        this.video = video;
        this.adapterInfo = adapterInfo;
        this.size = size;
    }
}
