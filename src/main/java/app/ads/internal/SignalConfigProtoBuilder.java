package app.ads.internal;

/** Builds {@link SignalConfigProto}s. */
public final class SignalConfigProtoBuilder extends AbstractMessageBuilder<SignalConfigProto, SignalConfigProtoBuilder> {
    public SignalConfigProtoBuilder(Object unused) {
        super(SignalConfigProto.getDefaultInstance());
    }
}
