/*
 * Protobuf-lite style message with an int flags field and a ByteString payload, parsed and built
 * through the ProtoMessage runtime around a shared default instance. The runtime calls dispatch
 * with an operation code to get the initialization state, the message info, a new instance, a
 * builder or the default instance. Field layout comes from the message info built in case 2, which
 * links the field names to the members.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class ProtoConfigMessage extends ProtoMessageBase<ProtoConfigMessage, ProtoConfigBuilder>  implements MessageLiteOrBuilder {
    private static final ProtoConfigMessage defaultInstance;
    // Field names are resolved by name from the message info.
    private int zzb;
    /**
     * The payload starts as the empty ByteString rather than null, so a default message returns an
     * empty value from getPayload.
     */
    private ByteString zze = ByteString.EMPTY;


    public static ProtoConfigMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return ProtoMessage.parseMessage(defaultInstance, data, extensionRegistry);
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) defaultInstance.createBuilder();
    }

    /**
     * These static setters write straight into the given message, changing it in place.
     */
    public static void setFlags(ProtoConfigMessage message, int flags) {
        message.zzb = flags;
    }

    public static void setPayload(ProtoConfigMessage message, ByteString payload) {
        message.zze = payload;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Operation codes start at 1, so i - 1 maps them onto cases 0 to 5; any other code returns
        // null.
        switch (i - 1) {
            case 0:
                // Reports the message as initialized, since no field is required.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {NPStringFog.decode(""), NPStringFog.decode("")};
                return ProtoMessage.newMessageInfo(defaultInstance, NPStringFog.decode(""), objArr);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ProtoConfigBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        // Registering at class load makes the default instance available before parseFrom or
        // newBuilder can use it.
        ProtoConfigMessage protoConfigMessage = new ProtoConfigMessage();
        defaultInstance = protoConfigMessage;
        ProtoMessage.registerDefaultInstance(ProtoConfigMessage.class, protoConfigMessage);
    }

    public final int getFlags() {
        return this.zzb;
    }

    public final ByteString getPayload() {
        return this.zze;
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
}
