package app.ads.internal;

import ads.webview.AppUtils;

/** The app settings are there: the adapters they name are initialized; without them the initialization fails. */
public final class ConfigTokenCallback implements TaskCallback<String> {
    private final AdInitializer initializer;

    public ConfigTokenCallback(AdInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onSuccess(String config) {
        AdInitializer.handleConfigResponse(initializer, config);
    }

    @Override
    public void onFailure(Throwable throwable) {
        synchronized (initializer) {
            AdInitializer.markStopped(initializer, true);
            int latency = (int) (AppUtils.getClock().elapsedRealtime() - AdInitializer.getStartTime(initializer));
            initializer.putStatus("", false, String.valueOf(throwable.getMessage()), latency);
            AdInitializer.getResultFuture(initializer).setException(throwable);
        }
    }
}
