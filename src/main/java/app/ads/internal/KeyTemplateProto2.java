/*
 * Protobuf-lite message backed by one shared default instance that is registered when the class
 * loads. dynamicMethod answers the runtime's numbered requests for the initialised flag, the
 * message schema, a new instance, a new builder or the default instance.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class KeyTemplateProto2 extends ProtoMessageBase<KeyTemplateProto2, KeyTemplateProto2Builder> implements ProtoMessageLike {
    private static final KeyTemplateProto2 DEFAULT_INSTANCE = new KeyTemplateProto2();
    // Fields are read reflectively by name through the message info.
    private int zzb;
    private int zze;

    static {
        ProtoMessage.registerDefaultInstance(KeyTemplateProto2.class, DEFAULT_INSTANCE);
    }

    public static KeyTemplateProto2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request number is shifted down by one, so 1 asks for the initialised flag, 3 for
        // message info, 4 for a new message, 5 for a builder and 6 for the default instance; 2 and
        // any other value return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Schema entries: two field names followed by an enum verifier from
                // KeyTemplateKind, paired by the runtime with the encoded layout passed below, so
                // their order matters.
                Object[] objArr = {NPStringFog.decode(""), NPStringFog.decode(""), KeyTemplateKind.getVerifier()};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objArr);
            case 3:
                return new KeyTemplateProto2();
            case 4:
                return new KeyTemplateProto2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
