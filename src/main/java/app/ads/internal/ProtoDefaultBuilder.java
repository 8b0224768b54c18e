package app.ads.internal;

/** Builds {@link ProtoDefault}s. */
public final class ProtoDefaultBuilder extends AbstractMessageBuilder<ProtoDefault, ProtoDefaultBuilder> {
    public ProtoDefaultBuilder(Object unused) {
        super(ProtoDefault.getDefaultInstance());
    }
}
