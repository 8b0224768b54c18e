package app.ads.internal;

import android.text.TextUtils;

import ads.webview.AppUtils;

/** Reads the app settings once they changed: their configuration completes the initializer's wait. */
public final class ConfigTokenFetcher implements Runnable {
    private final AdInitializer initializer;
    private final SafeFuture<String> future;

    public ConfigTokenFetcher(AdInitializer initializer, SafeFuture future) {
        this.initializer = initializer;
        this.future = future;
    }

    @Override
    public void run() {
        String config = AppUtils.getAppState().getPreferences().getAppSettings().getConfigJson();
        if (!TextUtils.isEmpty(config) && !future.isDone()) {
            future.setResult(config);
        }
    }
}
