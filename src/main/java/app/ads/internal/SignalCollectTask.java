package app.ads.internal;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Reads the signal of the SDK's stored app settings, as the ad server last sent them. */
public final class SignalCollectTask implements Callable<BundleConsumer<JSONObject>> {
    private final SignalTaskFactory factory;

    public SignalCollectTask(SignalTaskFactory factory) {
        this.factory = factory;
    }

    @Override
    public BundleConsumer<JSONObject> call() {
        JSONObject settings = factory.signalSource.getPreferences().getSettings();
        return signals -> new JsonBuilder().put(signals, "app_settings", settings);
    }
}
