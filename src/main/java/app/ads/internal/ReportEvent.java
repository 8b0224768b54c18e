package app.ads.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** A telemetry event of the SDK: a name and parameters, sent to a sink. */
public final class ReportEvent {
    private final AdInfo sink;
    private final Map<String, String> params = new LinkedHashMap<>();

    ReportEvent(AdInfo sink, String name) {
        this.sink = sink;
        params.put("event", name);
    }

    public static ReportEvent create(String name) {
        return new ReportEvent(null, name);
    }

    public ReportEvent addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public ReportEvent put(String key, String value) {
        return addParam(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** Sends the event to its sink. */
    public void send() {
        if (sink != null) {
            sink.report(this);
        }
    }
}
