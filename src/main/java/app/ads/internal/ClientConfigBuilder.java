package app.ads.internal;

/** Builds {@link AdRequestConfig2}s. */
public final class ClientConfigBuilder extends AbstractMessageBuilder<AdRequestConfig2, ClientConfigBuilder> {
    public ClientConfigBuilder(Object unused) {
        super(AdRequestConfig2.getDefaultInstance());
    }
}
