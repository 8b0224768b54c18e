package app.ads.internal;

/** Builds {@link KeyFormatProto2}s. */
public final class KeyFormatProto2Builder extends AbstractMessageBuilder<KeyFormatProto2, KeyFormatProto2Builder> {
    public KeyFormatProto2Builder(Object unused) {
        super(KeyFormatProto2.getDefaultInstance());
    }
}
