package app.analytics.internal;

/** A stored user property of an app: who set it, when, and its value (String, Long or Double). */
public final class UserPropertyRecord {
    public final String appId;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    public UserPropertyRecord(String appId, String origin, String name, long timestamp, Object value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
