/*
 * A message with two optional byte-string fields, following the protobuf-lite pattern of a
 * registered default instance, builders created from it, and dynamicMethod dispatching on an
 * operation number.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class ProtoDataMessage extends ProtoMessageBase<
        ProtoDataMessage, ProtoDataMessageBuilder>
        implements ProtoMessageOrBuilder {
    private static final ProtoDataMessage DEFAULT_INSTANCE;

    static {
        ProtoDataMessage defaultInstance = new ProtoDataMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoDataMessage.class, defaultInstance);
    }

    public static ProtoDataMessageBuilder newBuilder() {
        return (ProtoDataMessageBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Presence bits: 1 marks valueA as set, 2 marks valueB.
     */
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    private ByteString valueA =
            ByteString.EMPTY;
    private ByteString valueB =
            ByteString.EMPTY;

    public static ProtoDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the presence bit together with the value, so the field counts as present even when the
     * value is empty.
     */
    public static void setValueA(
            ProtoDataMessage msg, ByteString value) {
        msg.bitField0 |= 1;
        msg.valueA = value;
    }

    public static void setValueB(
            ProtoDataMessage msg, ByteString value) {
        msg.bitField0 |= 2;
        msg.valueB = value;
    }

    @Override
    public final Object dynamicMethod(
            int method, Object arg0, Object arg1) {
        // Operation numbers are offset by one: 1 reads the memoized flag, 3 builds message info, 4
        // returns a new message, 5 a new builder and 6 the default instance. Any other number
        // stores the flag: 0 when arg0 is null, 1 otherwise.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = {
                        NPStringFog.decode(""),
                        NPStringFog.decode(""),
                        NPStringFog.decode("")
                };
                // Built anew on each call; nothing here caches it.
                return newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new ProtoDataMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
