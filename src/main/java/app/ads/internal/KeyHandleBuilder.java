package app.ads.internal;

/** Builds {@link KeyHandleProto}s. */
public final class KeyHandleBuilder extends AbstractMessageBuilder<KeyHandleProto, KeyHandleBuilder> {
    public KeyHandleBuilder(Object unused) {
        super(KeyHandleProto.getDefaultInstance());
    }
}
