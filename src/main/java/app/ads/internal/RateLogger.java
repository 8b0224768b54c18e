package app.ads.internal;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/**
 * A piece of the SDK's service: the logger of the offline-click events (for the signal and telemetry parts, which call
 * it); an event goes to the ad's telemetry sink with its ad unit and parameters.
 */
public interface RateLogger {
    static void logEvent(Context context, AdRequest request, AdInfo sink, AdLoader3 loader, String adUnitId,
            String name) {
        logEventWithParams(context, request, sink, loader, adUnitId, name, Collections.emptyMap());
    }

    static void logEventWithParams(Context context, AdRequest request, AdInfo sink, AdLoader3 loader,
            String adUnitId, String name, Map<String, String> params) {
        LogEvent event = LogEvent.create(name).put("ad_unit", adUnitId);
        for (Map.Entry<String, String> param : params.entrySet()) {
            event.put(param.getKey(), param.getValue());
        }
        sink.record(event);
    }
}
