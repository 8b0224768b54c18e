package app.ads.internal;

/** Whether the SDK writes its events as JSON to its log. */
public final class LogFlags {
    public static final TypedFlag<Boolean> jsonEvents = TypedFlag.ofBoolean("jsonEvents", false);

    private LogFlags() {
    }
}
