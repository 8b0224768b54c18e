package app.sdk.mobile.services.client.ads;

import android.app.Activity;

/** A session with the device's browser (its custom tabs): binding tells the callback when it is ready. */
public final class BrowserSession {
    private Runnable callback;

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void bind(Activity activity) {
        if (callback != null) {
            activity.runOnUiThread(callback);
        }
    }
}
