package app.ads.internal;

/** Builds {@link ProtoConfigMessage3}s. */
public final class ProtoConfigMessage3Builder extends AbstractMessageBuilder<ProtoConfigMessage3, ProtoConfigMessage3Builder> {
    public ProtoConfigMessage3Builder(Object unused) {
        super(ProtoConfigMessage3.getDefaultInstance());
    }
}
