package app.analytics.internal;

/** A log value that is printed as it is, even where the log strips other values. */
public final class SafeLogValue {
    public final String value;

    public SafeLogValue(String value) {
        this.value = value;
    }

    public static String getValue(SafeLogValue value) {
        return value.value;
    }
}
