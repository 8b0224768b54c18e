/*
 * Message class with a FlagProto params field and an int version. It is parsed from a ByteString
 * through the shared default instance, which the static block registers. dispatchMethod serves the
 * schema, new instances, builders and the default by index.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

/**
 * Representation of a KeyFormat instance.
 */
public final class KeyFormatProto extends
        ProtoMessageBase<KeyFormatProto, KeyFormatProtoBuilder> implements MessageLiteOrBuilder {
    private static final KeyFormatProto DEFAULT_INSTANCE = new KeyFormatProto();
    // Field names are looked up by name through the message info below.
    private FlagProto zzb;
    private int zze;

    static {
        ProtoMessageBase.registerDefault(KeyFormatProto.class, DEFAULT_INSTANCE);
    }

    public static KeyFormatProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) {
        return ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static KeyFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared default as getDefaultInstance, not a newly created object.
     */
    public static KeyFormatProto newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int methodIndex, Object arg1, Object arg2) {
        // Index minus one selects the answer: 0 yields byte 1, 2 the schema, 3 a fresh message, 4
        // a builder and 5 the shared default; 1 or anything else yields null.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The decoded entries must stay in the order that the schema string passed below
                // expects.
                Object[] obj = new Object[]{
                        NPStringFog.decode(""),
                        NPStringFog.decode("")
                };
                return ProtoMessageBase.buildMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), obj);
            case 3:
                return new KeyFormatProto();
            case 4:
                return new KeyFormatProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final FlagProto getParams() {
        FlagProto params = this.zzb;
        // An unset params field reads as FlagProto's default instance, so this getter never
        // returns null.
        return params == null ? FlagProto.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.zze;
    }
}
