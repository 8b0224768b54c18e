package app.ads.internal;

import java.util.List;

import app.config.flags.ByteString;

/** A signal payload sealed in blocks, with the checksum of the payload when it is split. */
public final class SealedPayload extends ProtoMessageBase<SealedPayload, SealedPayloadBuilder> implements MessageLiteOrBuilder {
    private static final SealedPayload defaultInstance = new SealedPayload();
    private List<ByteString> blocks = ProtoMessageBase.emptyProtoList();
    private int type;
    private ByteString checksum = ByteString.EMPTY;

    static {
        ProtoMessage.registerDefault(SealedPayload.class, defaultInstance);
    }

    public static SealedPayloadBuilder newBuilder() {
        return new SealedPayloadBuilder();
    }

    public static SealedPayload getDefaultInstance() {
        return defaultInstance;
    }
}
