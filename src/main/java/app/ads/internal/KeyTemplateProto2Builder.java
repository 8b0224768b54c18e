package app.ads.internal;

/** Builds {@link KeyTemplateProto2}s. */
public final class KeyTemplateProto2Builder extends AbstractMessageBuilder<KeyTemplateProto2, KeyTemplateProto2Builder> {
    public KeyTemplateProto2Builder(Object unused) {
        super(KeyTemplateProto2.getDefaultInstance());
    }
}
