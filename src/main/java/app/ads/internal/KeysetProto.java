/*
 * Message type with two int fields and a list field. A single default instance is created and
 * registered with ProtoMessageBase when the class loads, and dynamicMethod answers the base
 * class's numbered requests.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class KeysetProto extends ProtoMessageBase<KeysetProto, KeysetProtoBuilder> implements MessageLiteOrBuilder {
    private static final KeysetProto DEFAULT_INSTANCE;
    // Field names are read reflectively through the message schema.
    private int zzb;
    private int zze;
    /**
     * Starts as the shared empty list from ProtoMessageBase, never null.
     */
    private ProtoList zzf = ProtoMessageBase.emptyProtoList();

    static {
        KeysetProto keysetProto = new KeysetProto();
        DEFAULT_INSTANCE = keysetProto;
        // The object is assigned to DEFAULT_INSTANCE before it is registered, so the registered
        // object is the one getDefaultInstance returns.
        ProtoMessageBase.registerDefaultInstance(KeysetProto.class, keysetProto);
    }

    public static KeysetProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is offset by one. i=1 returns 1, i=3 returns the schema, i=4 a new message,
        // i=5 a builder and i=6 the default instance. i=2 and every other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema passes KeyEntryType.verifier() alongside the field entries.
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                        NPStringFog.decode(""),
                        new Object[]{
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                KeyEntryType.verifier(),
                                NPStringFog.decode("")
                        });
            case 3:
                return new KeysetProto();
            case 4:
                return new KeysetProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
