/*
 * Protobuf-style message with no fields of its own. The static initializer builds one shared
 * default instance and registers it with the base class. parseFrom parses bytes against that
 * instance, and dynamicMethod answers the base class's numbered requests for metadata, new
 * messages and builders.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class AdConfigMessage extends ProtoMessageBase<AdConfigMessage, AdConfigMessageBuilder> implements ProtoMessageOrBuilder {
    private static final AdConfigMessage defaultInstance;

    static {
        AdConfigMessage AdConfigMessage = new AdConfigMessage();
        defaultInstance = AdConfigMessage;
        ProtoMessageBase.registerDefaultInstance(AdConfigMessage.class, AdConfigMessage);
    }

    public static AdConfigMessage parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return ProtoMessageBase.parseFromInternal(defaultInstance, bytes, registry);
    }

    public static AdConfigMessage getDefaultInstance() {
        return defaultInstance;
    }
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request code is shifted down by one, so code 1 returns 1 as the initialization
        // state, 3 gives message info with no object table, 4 a new message, 5 a new builder and 6
        // the shared default; code 2 and any unlisted code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return  ProtoMessageBase.newMessageInfo(defaultInstance, NPStringFog.decode(""), null);
            case 3:
                return new AdConfigMessage();
            case 4:
                return new AdConfigMessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
