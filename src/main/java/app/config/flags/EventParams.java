package app.config.flags;

import obfuse.NPStringFog;

public final class EventParams extends GeneratedMessage<EventParams, EventParamsBuilder> implements MessageOrBuilder {
    private static final EventParams DEFAULT_INSTANCE = new EventParams();
    // Field names are looked up reflectively and must match the message info.
    private int zza;
    private int zze;
    private boolean zzi;
    private double zzj;
    private ProtoList<EventParams> zzf = GeneratedMessage.emptyList();
    private String zzg = NPStringFog.decode("");
    private String zzh = zzg;

    static {
        GeneratedMessage.registerDefaultInstance(EventParams.class, DEFAULT_INSTANCE);
    }

    public static EventParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = {NPStringFog.decode(""), NPStringFog.decode(""), ParamType.verifier(),
                        NPStringFog.decode(""), EventParams.class, NPStringFog.decode(""), NPStringFog.decode(""),
                        NPStringFog.decode(""), NPStringFog.decode("")};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objArr);
            case 3:
                return new EventParams();
            case 4:
                return new EventParamsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
