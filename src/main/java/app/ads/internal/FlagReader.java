package app.ads.internal;

/** Reads a typed flag's value by its key, or gives the default. */
public interface FlagReader {
    Boolean readBoolean(String key, Boolean defaultValue);

    Long readLong(String key, Long defaultValue);

    Double readDouble(String key, Double defaultValue);

    String readString(String key, String defaultValue);
}
