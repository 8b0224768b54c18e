package lib.mobile.platform.services.shared.impl;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

/** The views of a publisher's web ad: its asset views by name and its root view. */
public final class WebViewInfo {
    public final Map<String, WeakReference<View>> assetViews;
    public final View rootView;

    public WebViewInfo(Map<String, WeakReference<View>> assetViews, View rootView) {
        this.assetViews = assetViews;
        this.rootView = rootView;
    }
}
