package app.ads.internal;

import app.config.flags.LazyValue;

/** When the sources before it had no response ({@link FetchException}), asks its own source. */
public final class ProviderFallback implements ResultFunction<FetchException, ConvertedResponse<AdRequestEnvelope>> {
    private final LazyValue<AdRequestProvider> provider;
    private final AdRequestConfig configuration;

    public ProviderFallback(LazyValue<AdRequestProvider> provider, AdRequestConfig configuration) {
        this.provider = provider;
        this.configuration = configuration;
    }

    @Override
    public ConvertedResponse<AdRequestEnvelope> apply(FetchException failure) {
        return provider.get().collectSignals(configuration);
    }
}
