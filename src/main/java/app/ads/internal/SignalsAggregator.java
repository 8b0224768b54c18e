package app.ads.internal;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

/** The signals of a request whose sources are made only when the signals are gathered. */
public final class SignalsAggregator {
    private SignalsAggregator() {
    }

    public static SignalResult<JSONObject> aggregate(JsonBuilder builder, Object signalSource, AppSignalsTask appSignals,
                                                     DeviceSignalsTask permissions, ProviderHandle<?> deviceInfo,
                                                     ProviderHandle<?> adConfig, ProviderHandle<?> appSettings,
                                                     ProviderHandle<?> sdkInfo, ProviderHandle<?> bid,
                                                     ProviderHandle<?> timer, ProviderHandle<?> memory,
                                                     TaskExecutor2 executor, ScheduledExecutorService scheduler) {
        AsyncSignalSource<?> timed = new TimedTask<>(lazy(timer), Config.getInstance().get(ConfigFlags.timerSignalTimeout),
                scheduler);
        return new SignalResult<>(executor, Arrays.asList(lazy(bid), timed, lazy(deviceInfo), lazy(memory),
                SignalFactory.create(), lazy(adConfig), lazy(sdkInfo), permissions, appSignals, lazy(appSettings),
                (AsyncSignalSource<?>) signalSource));
    }

    private static AsyncSignalSource<Object> lazy(ProviderHandle<?> task) {
        return new AsyncSignalSource<Object>() {
            @Override
            @SuppressWarnings("unchecked")
            public ConvertedResponse<Object> produce() {
                return ((AsyncSignalSource<Object>) task.get()).produce();
            }
        };
    }
}
