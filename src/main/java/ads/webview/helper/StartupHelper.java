package ads.webview.helper;

import android.content.Context;

import app.ads.internal.ConfigFlags;

/** The SDK's start: its flags read the stored server configuration. */
public final class StartupHelper {
    private StartupHelper() {
    }

    public static void init(Context context) {
        ConfigFlags.init(context);
    }
}
