package app.ads.internal;

/** Builds {@link SignatureKeyProto}s. */
public final class SignatureKeyProtoBuilder extends AbstractMessageBuilder<SignatureKeyProto, SignatureKeyProtoBuilder> {
    public SignatureKeyProtoBuilder(Object unused) {
        super(SignatureKeyProto.getDefaultInstance());
    }
}
