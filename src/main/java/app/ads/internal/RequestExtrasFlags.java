package app.ads.internal;

/**
 * The search-style ad's request flags: the network extras' key of the content URL, and whether (and which) shared
 * preferences' signals go with the request.
 */
public final class RequestExtrasFlags {
    public static final ConfigFlag<String> contentUrlKey = ConfigFlag.ofString(1, "search_content_url_key", "content_url");
    public static final ConfigFlag<Boolean> signalsEnabled = ConfigFlag.ofBoolean(1, "search_signals_enabled", false);
    public static final ConfigFlag<String> signalsSpec = ConfigFlag.ofString(1, "search_signals_spec", "[]");
}
