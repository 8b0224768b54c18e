package app.ads.internal;

/** Builds {@link ProtoKeyConfig}s. */
public final class ProtoKeyConfigBuilder extends AbstractMessageBuilder<ProtoKeyConfig, ProtoKeyConfigBuilder> {
    public ProtoKeyConfigBuilder(Object unused) {
        super(ProtoKeyConfig.getDefaultInstance());
    }
}
