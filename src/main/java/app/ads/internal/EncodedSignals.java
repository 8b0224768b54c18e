package app.ads.internal;

import app.config.flags.ByteString;

/** A signal program's signals as the ad request sends them: how they were made and their bytes. */
public final class EncodedSignals extends ProtoMessageBase<EncodedSignals, EncodedSignalsBuilder> {
    private static final EncodedSignals DEFAULT_INSTANCE = new EncodedSignals();
    private int format_;
    private ByteString payload_ = ByteString.EMPTY;

    static {
        registerDefaultInstance(EncodedSignals.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return method == 5 ? new EncodedSignalsBuilder() : super.dynamicMethod(method, arg0, arg1);
    }

    public static EncodedSignals getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EncodedSignalsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static void setFormat(EncodedSignals message, SignalFormat format) {
        message.format_ = format.getNumber();
    }

    static void setPayload(EncodedSignals message, ByteString payload) {
        payload.getClass();
        message.payload_ = payload;
    }

    public ByteString getPayload() {
        return payload_;
    }

    /** The message's bytes (the name the collector calls it by). */
    public byte[] t() {
        return toByteArray();
    }
}
