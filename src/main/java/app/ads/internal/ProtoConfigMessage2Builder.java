package app.ads.internal;

/** Builds {@link ProtoConfigMessage2}s. */
public final class ProtoConfigMessage2Builder extends AbstractMessageBuilder<ProtoConfigMessage2, ProtoConfigMessage2Builder> {
    public ProtoConfigMessage2Builder(Object unused) {
        super(ProtoConfigMessage2.getDefaultInstance());
    }
}
