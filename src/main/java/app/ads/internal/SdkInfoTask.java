package app.ads.internal;

import android.content.Context;

import org.json.JSONObject;

/** The signal of the SDK that asks for the ad: its version. */
public final class SdkInfoTask implements AsyncSignalSource<BundleConsumer<JSONObject>> {
    private final SignalConfig config;

    public SdkInfoTask(SignalConfig config, TaskExecutor2 executor, Context context, Object unused) {
        this.config = config;
    }

    @Override
    public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
        return ResponseFactory.immediate(signals -> new JsonBuilder().put(signals, "sdk_version", config.version));
    }
}
