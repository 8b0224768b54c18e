package app.ads.internal;

import org.json.JSONObject;

/** The signal of the app that asks for the ad: its package. */
public final class BidTask implements AsyncSignalSource<BundleConsumer<JSONObject>> {
    private final JsonBuilder builder;
    private final String packageName;

    public BidTask(JsonBuilder builder, TaskExecutor2 executor, String packageName, Object unused) {
        this.builder = builder;
        this.packageName = packageName;
    }

    @Override
    public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
        return ResponseFactory.immediate(signals -> builder.put(signals, "package", packageName));
    }
}
