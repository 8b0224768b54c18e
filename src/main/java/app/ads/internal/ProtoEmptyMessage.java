/*
 * Protobuf-lite style message with no fields, wired to the ProtoMessage runtime through a default
 * instance registered at class load. Its dispatch answers the same 1-based operation codes as the
 * config message: initialization state, message info, new instance, builder and default instance.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class ProtoEmptyMessage extends ProtoMessageBase<ProtoEmptyMessage, ProtoEmptyBuilder>  implements MessageLiteOrBuilder {
    private static final ProtoEmptyMessage defaultInstance;

    public static ProtoEmptyMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return ProtoMessage.parseMessage(defaultInstance, data, extensionRegistry);
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The message info gets a null object array because there are no fields to
                // describe.
                return ProtoMessage.newMessageInfo(defaultInstance, NPStringFog.decode(""), null);
            case 3:
                return new ProtoEmptyMessage();
            case 4:
                return new ProtoEmptyBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        // Registration runs once when the class is loaded, before parseFrom can reach the runtime
        // with this type.
        ProtoEmptyMessage protoEmptyMessage = new ProtoEmptyMessage();
        defaultInstance = protoEmptyMessage;
        ProtoMessage.registerDefaultInstance(ProtoEmptyMessage.class, protoEmptyMessage);
    }

    public static ProtoEmptyMessage getDefaultInstance() {
        return defaultInstance;
    }
}
