package app.ads.internal;

import org.json.JSONObject;

/** The signal that every request carries the same: the platform. */
public final class SignalFactory {
    private SignalFactory() {
    }

    public static AsyncSignalSource<BundleConsumer<JSONObject>> create() {
        return new AsyncSignalSource<BundleConsumer<JSONObject>>() {
            @Override
            public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
                return ResponseFactory.immediate(signals -> new JsonBuilder().put(signals, "platform", "android"));
            }
        };
    }
}
