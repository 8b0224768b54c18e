package app.ads.internal;

/** Builds {@link ProtoKeysetInfo}s. */
public final class ProtoKeysetInfoBuilder extends AbstractMessageBuilder<ProtoKeysetInfo, ProtoKeysetInfoBuilder> {
    public ProtoKeysetInfoBuilder(Object unused) {
        super(ProtoKeysetInfo.getDefaultInstance());
    }
}
