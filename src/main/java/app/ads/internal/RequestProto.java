/*
 * Message type holding a bit field, a TypeCodeMessage key and a ByteString payload, plugged into
 * ProtoMessageBase. Parsing and builders start from the shared default instance, and the static
 * setters change a given instance in place.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import java.util.Objects;

import static obfuse.NPStringFog.decode;

public final class RequestProto extends ProtoMessageBase<RequestProto, RequestProtoBuilder> implements ProtoMessageLike {
    private static final RequestProto DEFAULT_INSTANCE = new RequestProto();
    private int bitField;
    private TypeCodeMessage key;
    /**
     * Starts as ByteString.EMPTY, so getPayload never returns null until something else is set.
     */
    private ByteString payload = ByteString.EMPTY;

    public final int getBitField() {
        return bitField;
    }

    public static RequestProto parseFrom(ByteString bytes, ExtensionRegistryLite extensions) {
        // The default instance serves as the prototype for parsing, together with the extension
        // registry.
        return ProtoMessageBase.parseFromBuffer(DEFAULT_INSTANCE, bytes, extensions);
    }

    public static RequestProtoBuilder newBuilder() {
        return (RequestProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final TypeCodeMessage getKey() {
        // An unset key reads as TypeCodeMessage's default instance, never null.
        return key == null ? TypeCodeMessage.getDefaultInstance() : key;
    }

    public final ByteString getPayload() {
        return payload;
    }

    public static void clearBitField(RequestProto b, int value) {
        b.bitField = 0;
    }

    public static void setKey(RequestProto b, TypeCodeMessage value) {
        // A null key throws NullPointerException here; setPayload makes no such check.
        Objects.requireNonNull(value);
        b.key = value;
    }

    public static void setPayload(RequestProto b, ByteString value) {
        b.payload = value;
    }

    @Override
    public final Object dynamicMethod(int i, Object a, Object b) {
        // Same i - 1 dispatch as the other messages. For i of 1 it returns byte 1, 3 message info
        // built from three decoded entries, 4 a new message, 5 a builder and 6 the default
        // instance. Anything else gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {decode(""), decode(""), decode("")};
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, decode(""), objects);
            case 3:
                return new RequestProto();
            case 4:
                return new RequestProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoMessageBase.registerDefaultInstance(RequestProto.class, DEFAULT_INSTANCE);
    }

    public static RequestProto getInstance() {
        return DEFAULT_INSTANCE;
    }
}
