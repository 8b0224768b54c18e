package app.ads.internal;

/** Builds {@link ProtoEmptyMessage}s. */
public final class ProtoEmptyBuilder extends AbstractMessageBuilder<ProtoEmptyMessage, ProtoEmptyBuilder> {
    public ProtoEmptyBuilder(Object unused) {
        super(ProtoEmptyMessage.getDefaultInstance());
    }
}
