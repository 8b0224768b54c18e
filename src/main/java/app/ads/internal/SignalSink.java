package app.ads.internal;

import java.util.Map;

/** The parameters of a load's telemetry, which its reporters fill. */
public interface SignalSink {
    Map<String, String> getParams();

    /** The request's ad unit. */
    default void putRequest(AdRequestEnvelope request) {
        getParams().put("ad_unit", request.request.target.unitId);
    }

    /** The version of the SDK that made the request. */
    default void putErrorData(AdConfig5 version) {
        getParams().put("sdk_version", version.versionString);
    }
}
