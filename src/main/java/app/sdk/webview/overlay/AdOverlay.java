package app.sdk.webview.overlay;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.shadeed.sparkgold.R;

import app.ads.internal.AdView;
import app.ads.internal.ListenerStub2;
import app.ads.internal.LogUtil;

/**
 * The ad overlay: it shows, in the ad activity, the ad's view that the activity's intent carries, full screen with a
 * close button, until the user, the ad's page or the back key closes it; its listener hears it open and close.
 */
public final class AdOverlay extends ListenerStub2 {
    private final Activity activity;
    private AdOverlayInfoParcel info;
    private FrameLayout layout;
    private boolean backAllowed = true;
    private boolean closed;

    public AdOverlay(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedState) {
        info = AdOverlayInfoParcel.from(activity.getIntent());
        if (info == null || info.view == null) {
            LogUtil.logWarn("the ad overlay has no ad");
            activity.finish();
            return;
        }
        if (info.immersive) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (info.orientation != -1) {
            activity.setRequestedOrientation(info.orientation);
        }
        AdView adView = info.adView;
        View view = info.view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (adView != null) {
            adView.rebindContext(activity);
            adView.setAdOverlay(this);
            if (info.html != null) {
                adView.loadDataWithBaseURL(info.baseUrl, info.html, "text/html", "UTF-8", null);
            }
        }
        layout = new FrameLayout(activity);
        layout.setBackgroundColor(Color.BLACK);
        layout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        if (!info.customClose) {
            Button close = new Button(activity);
            close.setText(R.string.ads_close);
            close.setOnClickListener(v -> close());
            layout.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        activity.setContentView(layout);
        if (info.listener != null) {
            info.listener.onAdImpression();
        }
    }

    @Override
    public void onResume() {
        if (info != null && info.view instanceof WebView) {
            ((WebView) info.view).onResume();
        }
    }

    @Override
    public void onPause() {
        if (info != null && info.view instanceof WebView) {
            ((WebView) info.view).onPause();
        }
    }

    /** The overlay closes: its view leaves it and its listener hears it (once); one that showed no ad has nothing to close. */
    @Override
    public void onDestroy() {
        if (closed || layout == null) {
            return;
        }
        closed = true;
        if (info.adView != null) {
            info.adView.setAdOverlay(null);
        }
        layout.removeView(info.view);
        if (info.listener != null) {
            info.listener.onError(0);
        }
    }

    @Override
    public boolean shouldClose() {
        return backAllowed;
    }

    public void close() {
        activity.finish();
    }

    public void setOrientation(int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    public void setTransparentBackground(boolean transparent) {
        if (layout != null) {
            layout.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.BLACK);
        }
    }

    /** Whether the back key closes the overlay: a full-screen ad's page may keep it from doing so. */
    public void applyNavigationState(boolean interstitialMode, boolean allowed) {
        backAllowed = !interstitialMode || allowed;
    }

    /** The view's media have all stopped; the overlay has no media controls of its own. */
    public void onAllInactive() {
    }

    public void onLayoutChanged() {
    }

    public void onOverlayLoaded() {
    }
}
