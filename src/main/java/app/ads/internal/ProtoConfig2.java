/*
 * Protobuf-style message with an int flags field and a status that defaults to 2. Its single
 * shared default instance is registered with ProtoMessage when the class loads.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ProtoConfig2 extends ProtoMessageBase<ProtoConfig2, ProtoConfig2Builder> implements ProtoMessageContract {
    private int flags;
    private int status = 2;
    private static final ProtoConfig2 defaultInstance = new ProtoConfig2();

    static {
        ProtoMessage.registerDefaultInstance(ProtoConfig2.class, defaultInstance);
    }

    public static ProtoConfig2 getDefaultInstance() {
        return defaultInstance;
    }


    // Dispatches message operations by method index.
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The cases are offset by one: method 1 returns byte 1, 3 returns the schema message info,
        // 4 a new instance, 5 a builder and 6 the default instance; 2 and any other value return
        // null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return ProtoMessage.newMessage(defaultInstance, NPStringFog.decode(""), new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), ProtoSchema.getSchema()});
            }
            case 3: {
                return new ProtoConfig2();
            }
            case 4: {
                return new ProtoConfig2Builder(null);
            }
            case 5: {
                return defaultInstance;
            }
            default: {
                return null;
            }
        }
    }
}
