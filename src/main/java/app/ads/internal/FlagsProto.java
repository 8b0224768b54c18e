/*
 * Message type with one int bit field and a shared default instance. It is wired into
 * ProtoMessageBase through dynamicMethod and a static registration.
 */
package app.ads.internal;

import static obfuse.NPStringFog.decode;

public final class FlagsProto extends ProtoMessageBase<FlagsProto, FlagsProtoBuilder> implements ProtoMessageLike {
    private static final FlagsProto DEFAULT_INSTANCE = new FlagsProto();
    private int bitField;

    public final int getBitField() {
        return bitField;
    }

    @Override
    public final Object dynamicMethod(int i, Object a, Object b) {
        // Dispatch is on i - 1. For i of 1 it returns byte 1, 3 the message info, 4 a fresh
        // message, 5 a builder and 6 the default instance. An i of 2 or any other value gives
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {decode("")};
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, decode(""), objects);
            case 3:
                return new FlagsProto();
            case 4:
                return new FlagsProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static FlagsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is initialised above this block, so it already exists when registered.
        ProtoMessageBase.registerDefaultInstance(FlagsProto.class, DEFAULT_INSTANCE);
    }

    public static FlagsProto getInstance() {
        return DEFAULT_INSTANCE;
    }
}
