/*
 * Protobuf-lite message with two int fields, a nested LimitsMessage and two strings, backed by a
 * default instance registered when the class loads. dynamicMethod answers the runtime's numbered
 * requests for the initialised flag, the schema, a new instance, a builder or the default
 * instance.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class SignatureKeyProto extends ProtoMessageBase<SignatureKeyProto, SignatureKeyProtoBuilder> implements ProtoMessageLike {
    private static final SignatureKeyProto DEFAULT_INSTANCE = new SignatureKeyProto();
    // Fields are read reflectively by name through the message info.
    private int zzb;
    private LimitsMessage zzf;
    private String zzg = NPStringFog.decode("");
    /**
     * Starts with the same value as zzg, because field initialisers run in declaration order and
     * zzg is already set.
     */
    private String zzh = zzg;
    private int zze;

    static {
        ProtoMessage.registerDefaultInstance(SignatureKeyProto.class, DEFAULT_INSTANCE);
    }

    public static SignatureKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Same numbering as in KeyTemplateProto2: 1 is the initialised flag, 3 the schema, 4 a new
        // message, 5 a builder and 6 the default instance; any other value gives null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Field names interleaved with an enum verifier from SignatureKeyKind; the runtime
                // pairs them in order with the encoded layout in the next call, so reordering
                // breaks the schema.
                Object[] objArr = {NPStringFog.decode(""), NPStringFog.decode(""), SignatureKeyKind.getVerifier(), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objArr);
            case 3:
                return new SignatureKeyProto();
            case 4:
                return new SignatureKeyProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
