package ads.webview;

import android.content.Context;
import android.webkit.WebSettings;

import app.ads.internal.ContextProvider;

/** Sets up an ad web view's settings, and puts a view made outside an activity in the app's current one. */
public final class WebSettingsHelper {
    public void configure(Context context, WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public void attach(ContextProvider provider) {
        if (provider.getActivity() == null) {
            android.app.Activity current = AppUtils.getActivityTracker().getCurrentActivity();
            if (current != null) {
                provider.setBaseContext(current);
            }
        }
    }
}
