package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.webview.overlay.AdOverlayListener;
import app.ads.internal.AdVersionInfo;
import app.ads.internal.AdView;
import app.wrapper.ObjectWrapper;

/**
 * What the ad overlay shows: an ad's view, with the listener of the overlay and its orientation, or the address
 * of an ad's click, which opens outside the app. It goes to the ad activity in its intent, in this process.
 */
public final class AdOverlayInfoParcel {
    static final String EXTRA = "com.google.android.gms.ads.internal.overlay.AdOverlayInfo";

    public final AdOverlayListener listener;
    public final AdView adView;
    /** The view that the overlay shows: the ad web view's, or a plain web view of the ad. */
    public View view;
    public final int orientation;
    public final AdVersionInfo versionInfo;
    public String url;
    public String html;
    public String baseUrl;
    public boolean customClose;
    public boolean immersive;

    public AdOverlayInfoParcel(AdOverlayListener listener, AdView adView, int orientation, AdVersionInfo versionInfo) {
        this.listener = listener;
        this.adView = adView;
        this.view = adView == null ? null : adView.asView();
        this.orientation = orientation;
        this.versionInfo = versionInfo;
    }

    public static void putInto(Intent intent, AdOverlayInfoParcel info) {
        Bundle extra = new Bundle();
        extra.putBinder(EXTRA, ObjectWrapper.wrap(info).asBinder());
        intent.putExtra(EXTRA, extra);
    }

    /** The overlay's content that an ad activity's intent carries, if any. */
    public static AdOverlayInfoParcel from(Intent intent) {
        Bundle extra = intent.getBundleExtra(EXTRA);
        if (extra == null || extra.getBinder(EXTRA) == null) {
            return null;
        }
        Object info = ObjectWrapper.unwrap(ObjectWrapper.Stub.asInterface(extra.getBinder(EXTRA)));
        return info instanceof AdOverlayInfoParcel ? (AdOverlayInfoParcel) info : null;
    }
}
