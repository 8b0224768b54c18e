package app.ads.internal;

import android.util.Base64;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A telemetry event of the SDK: a named event with parameters, or a record's bytes with an event code. Its reporting
 * address is hidden, so sending it writes it to the SDK's log.
 */
public final class LogEvent {
    public final String name;
    public final Map<String, String> params = new LinkedHashMap<>();
    private final byte[] payload;
    private int eventCode;

    public LogEvent(EventLogger logger, byte[] payload, String name) {
        this.payload = payload;
        this.name = name;
    }

    public static LogEvent create(String name) {
        return new LogEvent(null, null, name);
    }

    public LogEvent put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public LogEvent setEventCode(int eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    @Override
    public String toString() {
        return "ads telemetry " + (name != null ? name : "record " + eventCode) + ": "
                + (payload != null ? Base64.encodeToString(payload, Base64.NO_WRAP) : params);
    }

    public void send() {
        LogUtil.logDebug(toString());
    }
}
