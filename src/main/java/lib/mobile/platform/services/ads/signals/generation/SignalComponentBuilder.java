package lib.mobile.platform.services.ads.signals.generation;

import org.json.JSONObject;

import app.ads.internal.ConvertedResponse;
import app.ads.internal.ExecutorHolder;
import app.ads.internal.ResponseFactory;
import app.ads.internal.RequestSignals;
import lib.mobile.platform.services.shared.impl.RequestConfigBuilder;

/**
 * Builds the query signals of a signal request: the signals of an ad request of the request's ad unit, size and
 * format, as the ad server would get them, with the signal type.
 */
public class SignalComponentBuilder {
    private RequestConfigBuilder requestConfig;
    private SignalConfig signalConfig;

    public SignalComponentBuilder setRequestConfig(RequestConfigBuilder requestConfig) {
        this.requestConfig = requestConfig;
        return this;
    }

    public SignalComponentBuilder setSignalConfig(SignalConfig signalConfig) {
        this.signalConfig = signalConfig;
        return this;
    }

    public SignalComponentBuilder build() {
        return this;
    }

    /** The query signals, as a JSON text. */
    public ConvertedResponse<String> load() {
        ConvertedResponse<JSONObject> signals = RequestSignals.collect(requestConfig.context, requestConfig.adConfig);
        String signalType = signalConfig.signalType;
        return ResponseFactory.transform(signals, json -> {
            if (json == null) {
                throw new IllegalStateException("no signals");
            }
            return ((JSONObject) json).put("signal_type", signalType).toString();
        }, ExecutorHolder.executor);
    }
}
