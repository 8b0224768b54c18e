package app.ads.internal;

/** The parameters of an {@link AesKey}: the size of its nonces. */
public final class AesKeyParams extends ProtoMessageBase<AesKeyParams, AbstractMessageBuilder> {
    private static final AesKeyParams DEFAULT_INSTANCE = new AesKeyParams();
    private int ivSize_;

    static {
        registerDefaultInstance(AesKeyParams.class, DEFAULT_INSTANCE);
    }

    public static AesKeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getIvSize() {
        return ivSize_;
    }
}
