/*
 * Message class with an int, a KeyHandleProto and a ByteString. It is read with parseFrom against
 * the shared default and created with newBuilder. Static helpers write the fields directly. Unset
 * fields read as defaults: the handle falls back to KeyHandleProto's default instance, the bytes
 * start as ByteString.EMPTY and the int as 0.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

/**
 * Representation of a KeyData instance.
 */
public final class KeyDataProto extends ProtoMessageBase<KeyDataProto, KeyDataProtoBuilder> implements MessageLiteOrBuilder {
    private static final KeyDataProto DEFAULT_INSTANCE = new KeyDataProto();
    // Field names are looked up by name through the message info below.
    private int zzb;
    private KeyHandleProto zze;
    private ByteString zzf = ByteString.EMPTY;

    static {
        ProtoMessageBase.registerDefault(KeyDataProto.class, DEFAULT_INSTANCE);
    }

    public static KeyDataProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) {
        // Parses the serialized bytes using the registered default instance as the prototype; the
        // registry supplies any extensions.
        return ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static KeyDataProtoBuilder newBuilder() {
        return (KeyDataProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyDataProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(KeyDataProto keyDataProto, int i) {
        keyDataProto.zzb = 0;
    }

    public static void setPrimaryKey(KeyDataProto keyDataProto, KeyHandleProto value) {
        // getClass() acts as a null check: a null value throws NullPointerException before the
        // field is assigned.
        value.getClass();
        keyDataProto.zze = value;
    }

    public static void setKeyData(KeyDataProto keyDataProto, ByteString byteString) {
        keyDataProto.zzf = byteString;
    }

    @Override
    public final Object dispatchMethod(int methodIndex, Object arg1, Object arg2) {
        // Subtract one, then 0 yields byte 1, 2 the schema, 3 a new message, 4 a builder and 5 the
        // shared default; 1 and any other value yield null.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Three decoded entries describe the fields; their order has to match the schema
                // string passed to buildMessageInfo below.
                Object[] objArr = new Object[]{
                        NPStringFog.decode(""),
                        NPStringFog.decode(""),
                        NPStringFog.decode("")
                };
                return ProtoMessageBase.buildMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objArr);
            case 3:
                return new KeyDataProto();
            case 4:
                return new KeyDataProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getVersion() {
        return this.zzb;
    }

    public final KeyHandleProto getPrimaryKey() {
        KeyHandleProto primaryKey = this.zze;
        // Never returns null: an unset handle reads as the default instance, so this getter cannot
        // tell an unset handle from a default one.
        return primaryKey == null ? KeyHandleProto.getDefaultInstance() : primaryKey;
    }

    public final ByteString getKeyData() {
        return this.zzf;
    }
}
