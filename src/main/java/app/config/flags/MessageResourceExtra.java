package app.config.flags;

import java.util.List;

import obfuse.NPStringFog;

public final class MessageResourceExtra extends LiteMessage<MessageResourceExtra, MessageResourceExtraBuilder> implements LiteMessageOrBuilder {
    private static final MessageResourceExtra DEFAULT_INSTANCE = new MessageResourceExtra();
    // The field names below are looked up by name through the message info.
    private int zza;
    private long zze;
    private int zzg;
    private boolean zzl;
    private String zzf = NPStringFog.decode("");
    private ProtoList<AppConfig> zzh = LiteMessage.emptyProtoList();
    private ProtoList<ConfigMessage> zzi = LiteMessage.emptyProtoList();
    private ProtoList<ItemListMessage2> zzj = LiteMessage.emptyProtoList();
    private String zzk = zzf;
    private ProtoList<ExtraItem> zzm = LiteMessage.emptyProtoList();

    static {
        LiteMessage.registerDefaultInstance(MessageResourceExtra.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new MessageResourceExtra();
            case 4:
                return new MessageResourceExtraBuilder(null);
            case 2:
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), AppConfig.class, NPStringFog.decode(""), ConfigMessage.class, NPStringFog.decode(""), ItemListMessage2.class, NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), ExtraItem.class});
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasTimestamp() {
        return (this.zza & 1) != 0;
    }

    public final long getTimestamp() {
        return this.zze;
    }

    public final boolean hasSize() {
        return (this.zza & 2) != 0;
    }

    public final String getName() {
        return this.zzf;
    }

    public static MessageResourceExtra getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List<AppConfig> getItemList() {
        return this.zzh;
    }

    public final int getDetailCount() {
        return this.zzi.size();
    }

    public final ConfigMessage getDetail(int index) {
        return this.zzi.get(index);
    }

    public final List<ItemListMessage2> getRefList() {
        return this.zzj;
    }

    public final boolean getEnabled() {
        return this.zzl;
    }

    public static MessageResourceExtraBuilder newBuilder() {
        return (MessageResourceExtraBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageResourceExtra getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDetail(MessageResourceExtra message, int index, ConfigMessage value) {
        value.getClass();
        ProtoList<ConfigMessage> details = message.zzi;
        if (!details.isMutable()) {
            message.zzi = LiteMessage.mutableCopyOf(details);
        }
        message.zzi.set(index, value);
    }

    public static void clearRefList(MessageResourceExtra message) {
        message.zzj = LiteMessage.emptyProtoList();
    }

    public final boolean hasVersion() {
        return hasTimestamp();
    }

    public final long getVersion() {
        return getTimestamp();
    }
}
