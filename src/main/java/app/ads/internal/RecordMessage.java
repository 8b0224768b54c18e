/*
 * Message class in protocol-buffer-lite style with a string name and three int fields, filled
 * through static setters that a builder can call. The static block creates and registers the
 * single default instance, and dynamicMethod serves the runtime's numbered requests for schema
 * info, new instances, builders and that default. newBuilder starts every builder from the default
 * instance.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class RecordMessage extends ProtoMessageBase<RecordMessage, RecordMessageBuilder> implements MessageLiteOrBuilder {
    private static final RecordMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema and must stay as they are.
    private String zzb = NPStringFog.decode("");
    private int zze;
    private int zzf;
    private int zzg;

    static {
        RecordMessage instance = new RecordMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(RecordMessage.class, instance);
    }

    @Override // app.ads.internal.ProtoMessage
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Same numbering as the other messages: i = 1 gives the initialized flag, i = 3 the
        // schema, i = 4 a new message, i = 5 a builder, i = 6 the default, and anything else gives
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")});
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static void setName(RecordMessage recordMessage, String str) {
        // getClass() throws NullPointerException for a null str, so a null name is rejected before
        // the field changes.
        str.getClass();
        recordMessage.zzb = str;
    }

    /**
     * Enum values are stored by their wire number from getNumber, not by reference; setPriority
     * below works the same way.
     */
    public static void setCategory(RecordMessage recordMessage, AdFormat recordCategory) {
        recordMessage.zze = recordCategory.getNumber();
    }

    public static void setCount(RecordMessage recordMessage, int i) {
        recordMessage.zzf = i;
    }

    public static void setPriority(RecordMessage recordMessage, ErrorType recordPriority) {
        recordMessage.zzg = recordPriority.getNumber();
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordMessageBuilder newBuilder() {
        return (RecordMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
