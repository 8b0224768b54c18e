/*
 * Message class for a key structure: two ints, a PrimaryParamsProto, a repeated KeyTemplateProto
 * list and a KeyParamsProto. One shared default instance is created and registered with
 * ProtoMessageBase when the class loads. dispatchMethod answers requests by index with the
 * initialization marker, the schema, a new instance, a builder or that default.
 */
package app.ads.internal;

import obfuse.NPStringFog;

/**
 * Representation of a CryptoKey instance.
 */
public final class CryptoKeyProto extends ProtoMessageBase<CryptoKeyProto, CryptoKeyProtoBuilder> implements
        MessageLiteOrBuilder {
    private static final CryptoKeyProto DEFAULT_INSTANCE = new CryptoKeyProto();
    // Field names are looked up by name through the message info below.
    private int zzb;
    private PrimaryParamsProto zze;
    private int zzg;
    private KeyParamsProto zzh;
    /**
     * Starts as the shared empty list instead of null, so a fresh message has a list to read.
     */
    private SubList<KeyTemplateProto> zzf = ProtoMessageBase.emptyList();

    static {
        ProtoMessageBase.registerDefault(CryptoKeyProto.class, DEFAULT_INSTANCE);
    }

    public static CryptoKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int methodIndex, Object arg1, Object arg2) {
        // The index is shifted down by one: 1 returns byte 1, 2 and unknown indexes return null, 3
        // builds the schema, 4 a new empty message, 5 a builder and 6 the shared default.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Mixes decoded strings with the element class of the repeated list and a verifier
                // from KeyKind; the order must match the decoded schema string passed below.
                Object[] obj = new Object[]{
                        NPStringFog.decode(""),
                        NPStringFog.decode(""),
                        NPStringFog.decode(""),
                        KeyTemplateProto.class,
                        NPStringFog.decode(""),
                        KeyKind.internalGetVerifier(),
                        NPStringFog.decode("")
                };
                return ProtoMessageBase.buildMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), obj);
            case 3:
                return new CryptoKeyProto();
            case 4:
                return new CryptoKeyProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
