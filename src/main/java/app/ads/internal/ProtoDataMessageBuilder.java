package app.ads.internal;

/** Builds {@link ProtoDataMessage}s. */
public final class ProtoDataMessageBuilder extends AbstractMessageBuilder<ProtoDataMessage, ProtoDataMessageBuilder> {
    public ProtoDataMessageBuilder(Object unused) {
        super(ProtoDataMessage.getDefaultInstance());
    }
}
