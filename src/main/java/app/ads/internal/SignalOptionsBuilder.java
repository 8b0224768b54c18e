package app.ads.internal;

/** Builds {@link SignalOptions}; its "debug mode" is whether the advertising id is asked for (prefetched). */
public final class SignalOptionsBuilder {
    private String apiKey;
    private boolean debugMode;

    public SignalOptionsBuilder setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public SignalOptionsBuilder setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public SignalOptions build() {
        return new SignalOptions(apiKey, debugMode);
    }
}
