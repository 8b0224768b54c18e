package app.ads.internal;

/** Builds {@link ProtoConfig2}s. */
public final class ProtoConfig2Builder extends AbstractMessageBuilder<ProtoConfig2, ProtoConfig2Builder> {
    public ProtoConfig2Builder(Object unused) {
        super(ProtoConfig2.getDefaultInstance());
    }
}
