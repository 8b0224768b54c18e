package app.ads.internal;

import android.content.Context;

import org.json.JSONObject;

/**
 * The signal of the device's advertising id and whether ad tracking is limited, as the services app's client gives
 * them. Without the id (no provider reachable) the signal is left out.
 */
public final class AdIdSignalSource implements AsyncSignalSource<BundleConsumer<JSONObject>> {
    private final Context context;

    public AdIdSignalSource(Context context) {
        this.context = context;
    }

    @Override
    public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
        return ExecutorHolder.executor.submit(() -> {
            d.i.b.e.a.w.a client = new d.i.b.e.a.w.a(context);
            client.e();
            d.i.b.e.a.w.a.a_2 info = client.b();
            JSONObject adId = new JSONObject().put("id", info.a()).put("limit_ad_tracking", info.b());
            return signals -> new JsonBuilder().put(signals, "ad_id", adId);
        });
    }
}
