package app.config.flags;

import obfuse.NPStringFog;

public final class ConfigMessage extends GeneratedMessage<ConfigMessage, MessageBuilder> implements MessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    // Field names are looked up by name through the message schema.
    private int zza;
    private String zze = NPStringFog.decode("");
    private boolean zzf;
    private boolean zzg;
    private int zzh;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ConfigMessage configMessage, String str) {
        str.getClass();
        configMessage.zza |= 1;
        configMessage.zze = str;
    }

    @Override // app.config.flags.GeneratedMessage
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {
                    NPStringFog.decode(""),
                    NPStringFog.decode(""),
                    NPStringFog.decode(""),
                    NPStringFog.decode(""),
                    NPStringFog.decode(""),
            };
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objArr);
        }
        if (i2 == 3) {
            return new ConfigMessage();
        }
        if (i2 != 4) {
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(null);
    }

    public final String getName() {
        return this.zze;
    }

    public final boolean isFlagOne() {
        return this.zzf;
    }

    public final boolean isFlagTwo() {
        return this.zzg;
    }

    public final boolean hasCount() {
        return (this.zza & 8) != 0;
    }

    public final int getCount() {
        return this.zzh;
    }
}
