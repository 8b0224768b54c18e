package app.ads.internal;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.Executor;

import app.sdk.Ads;

/** The signal of the app's ad configuration: the SDK app id that its manifest names. */
public final class AdConfigTask implements AsyncSignalSource<BundleConsumer<JSONObject>> {
    private final Context context;
    private final Executor executor;

    public AdConfigTask(Object unused, Context context, String packageName, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
        return ResponseFactory.submit(() -> {
            String appId = Ads.applicationId(context);
            return signals -> new JsonBuilder().put(signals, "app_id", appId);
        }, executor);
    }
}
