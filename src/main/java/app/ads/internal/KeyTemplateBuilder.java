package app.ads.internal;

/** Builds {@link KeyTemplateProto}s. */
public final class KeyTemplateBuilder extends AbstractMessageBuilder<KeyTemplateProto, KeyTemplateBuilder> {
    public KeyTemplateBuilder(Object unused) {
        super(KeyTemplateProto.getDefaultInstance());
    }
}
