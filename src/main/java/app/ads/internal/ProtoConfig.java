package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class ProtoConfig extends ProtoMessageBase<ProtoConfig, ProtoConfigBuilder> implements MessageLiteOrBuilder {
    private static final ProtoConfig DEFAULT_INSTANCE;
    // These field names are resolved reflectively through the message info.
    private int zzb;
    private ByteString zze;
    private ByteString zzf;
    private ByteString zzg;

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch(method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return ProtoMessageBase.buildMessage(DEFAULT_INSTANCE, NPStringFog.decode(""), new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")});
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        DEFAULT_INSTANCE = new ProtoConfig();
        ProtoMessageBase.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    {
        zze = ByteString.EMPTY;
        zzf = zze;
        zzg = zzf;
    }
}
