package app.ads.internal;

import org.json.JSONObject;

import java.util.List;

/** The signal of the permissions that the app asks for. */
public final class DeviceSignalsTask implements AsyncSignalSource<BundleConsumer<JSONObject>> {
    private final SignalJsonParser parser;
    private final List<String> permissions;

    public DeviceSignalsTask(SignalJsonParser parser, TaskExecutor2 executor, List<String> permissions, Object unused) {
        this.parser = parser;
        this.permissions = permissions;
    }

    @Override
    public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
        return ResponseFactory.immediate(signals -> new JsonBuilder().put(signals, "permissions", parser.toJson(permissions)));
    }
}
