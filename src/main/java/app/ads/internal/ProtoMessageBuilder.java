package app.ads.internal;

/** Builds {@link ProtoMessage}s. */
public final class ProtoMessageBuilder extends AbstractMessageBuilder<ProtoMessage, ProtoMessageBuilder> {
    public ProtoMessageBuilder(Object unused) {
        super(ProtoMessage.getDefaultInstance());
    }
}
