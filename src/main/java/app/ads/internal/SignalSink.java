package app.ads.internal;

import java.util.Map;

/** The parameters of a load's telemetry, which its reporters fill. */
public interface SignalSink {
    Map<String, String> getParams();
}
