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

    /** The request that the event is about. */
    public ReportEvent setConfig(RequestEnvelope.RequestId request) {
        return addParam("request", request.id);
    }

    /** The ad that the event is about: its format. */
    public ReportEvent setSettings(AdSettings settings) {
        return addParam("format", String.valueOf(settings.adFormat));
    }

    /** The request that the event is about: its ad unit (the load context adds nothing here). */
    public ReportEvent attachRequest(AdRequestEnvelope request, AdLoadContext context) {
        return addParam("ad_unit", request.request.target.unitId);
    }

    /** The version of the SDK that made the request. */
    public ReportEvent attachError(AdConfig5 version) {
        return addParam("sdk_version", version.versionString);
    }

    /** The event's parameters as a query string. */
    public String encode() {
        android.net.Uri.Builder query = new android.net.Uri.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.appendQueryParameter(param.getKey(), param.getValue());
        }
        return query.build().getEncodedQuery();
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
