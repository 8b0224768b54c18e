package app.ads.internal;

/** Builds {@link TypeCodeMessage}s. */
public final class TypeCodeMessageBuilder extends AbstractMessageBuilder<TypeCodeMessage, TypeCodeMessageBuilder> {
    public TypeCodeMessageBuilder(Object unused) {
        super(TypeCodeMessage.getDefaultInstance());
    }
}
