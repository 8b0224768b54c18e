package app.config.flags;

import obfuse.NPStringFog;

public final class VariantDefinition extends LiteMessage<VariantDefinition, VariantDefinitionBuilder> implements LiteMessageOrBuilder {
    private static final VariantDefinition DEFAULT_INSTANCE = new VariantDefinition();
    // The field names below are looked up by name through the message info.
    private int zza;
    private int zze = 1;
    private ProtoList<VariantEntry> zzf = LiteMessage.emptyProtoList();

    static {
        LiteMessage.registerDefaultInstance(VariantDefinition.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new VariantDefinition();
            case 4:
                return new VariantDefinitionBuilder(null);
            case 2:
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), VariantType.getVerifier(), NPStringFog.decode(""), VariantEntry.class});
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static VariantDefinition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VariantDefinitionBuilder newBuilder() {
        return (VariantDefinitionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addEntry(VariantDefinition message, VariantEntry value) {
        value.getClass();
        ProtoList<VariantEntry> protoList = message.zzf;
        if (!protoList.isMutable()) {
            message.zzf = LiteMessage.mutableCopyOf(protoList);
        }
        message.zzf.add(value);
    }
}
