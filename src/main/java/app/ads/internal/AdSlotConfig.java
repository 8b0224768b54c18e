/*
 * Protobuf-lite style message with an int field, a PingRequestProto field and presence bits,
 * exposing only its registered default instance. Its dynamicMethod follows the same numbering as
 * the other messages: n=1 gives the byte 1, 3 the schema with the ConfigType verifier, 4 a new
 * instance, 5 a builder, 6 the default instance, and any other value null.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class AdSlotConfig extends ProtoMessageBase<AdSlotConfig, AdSlotConfigBuilder> implements MessageLiteOrBuilder
{
    private static final AdSlotConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private int version_;
    private PingRequestProto config_;
    
    public AdSlotConfig() {
        super();
    }
    
    public static AdSlotConfig getDefaultInstance() {
        return AdSlotConfig.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new AdSlotConfigBuilder(null);
            }
            case 3: {
                return new AdSlotConfig();
            }
            case 2: {
                return ProtoMessageBase.newMessageInfo(AdSlotConfig.DEFAULT_INSTANCE, NPStringFog.decode(""), new Object[] { NPStringFog.decode(""), NPStringFog.decode(""), ConfigType.verifier(), NPStringFog.decode("") });
            }
            case 5: {
                return AdSlotConfig.DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    static {
        // The assignment inside the call sets DEFAULT_INSTANCE before registration, once at class
        // initialization.
        ProtoMessageBase.registerDefaultInstance(AdSlotConfig.class, DEFAULT_INSTANCE = new AdSlotConfig());
    }
}
