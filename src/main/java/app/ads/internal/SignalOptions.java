package app.ads.internal;

/** The signal manager's options: its API key (the SDK's version) and whether it asks for the advertising id. */
public final class SignalOptions implements LoaderConfig {
    public final String apiKey;
    private final boolean collectAdId;

    SignalOptions(String apiKey, boolean collectAdId) {
        this.apiKey = apiKey;
        this.collectAdId = collectAdId;
    }

    public static SignalOptionsBuilder builder() {
        return new SignalOptionsBuilder();
    }

    @Override
    public boolean shouldCollectAdId() {
        return collectAdId;
    }
}
