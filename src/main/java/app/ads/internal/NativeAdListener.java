package app.ads.internal;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import ads.webview.helper.WebViewHelper;

/** The SDK's native ad as an app's native ad view hands it the view's events. */
public interface NativeAdListener {
    boolean canAttach();

    void attachView(ViewRegistry views);

    void detachView(ViewRegistry views);

    void setRootView(View root);

    void onAdViewUpdated(View view);

    void onClick(View clicked, View root, Map<String, WeakReference<View>> allViews,
            Map<String, WeakReference<View>> clickableViews, boolean byUser);

    void onViewChanged(View root, Map<String, WeakReference<View>> allViews,
            Map<String, WeakReference<View>> clickableViews, boolean visible);

    void onTouch(View touched, MotionEvent event, View root);

    /** Whether a view is on the screen, with the screen on and unlocked. */
    static boolean isViewVisible(View view) {
        return view != null && WebViewHelper.isViewVisibleInContext(view, view.getContext());
    }
}
