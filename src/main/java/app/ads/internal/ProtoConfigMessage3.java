/*
 * Message class in protocol-buffer-lite style, holding an inner TypeCodeMessage and int fields,
 * with read-only accessors. One default instance is created and registered in the static block.
 * dynamicMethod answers the runtime's numbered requests with the initialization state, schema
 * info, a new instance, a builder or the default. parseFrom hands decoding to ProtoMessage with
 * the default instance as prototype.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class ProtoConfigMessage3 extends ProtoMessageBase<ProtoConfigMessage3, ProtoConfigMessage3Builder> implements MessageLiteOrBuilder {
    private static final ProtoConfigMessage3 DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema and must stay as they are.
    private TypeCodeMessage zzb;
    private int zze;
    private int zzf;

    static {
        ProtoConfigMessage3 instance = new ProtoConfigMessage3();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ProtoConfigMessage3.class, instance);
    }

    @Override // app.ads.internal.ProtoMessage
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request number is shifted down by one: i = 1 returns the initialized flag 1, i = 3
        // the message info, i = 4 a new message, i = 5 a builder and i = 6 the default instance. i
        // = 2 and any other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")});
            case 3:
                return new ProtoConfigMessage3();
            case 4:
                return new ProtoConfigMessage3Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ProtoConfigMessage3 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ProtoConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared default instance, not a newly built one.
     */
    public static ProtoConfigMessage3 newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final TypeCodeMessage getInnerMessage() {
        TypeCodeMessage message = this.zzb;
        // An unset inner message reads as TypeCodeMessage's default instance, so callers never
        // receive null.
        return message == null ? TypeCodeMessage.getDefaultInstance() : message;
    }

    public final int getState() {
        return this.zze;
    }
}
