/*
 * Protocol-buffer message class built on ProtoMessageBase. A shared default instance is registered
 * when the class loads, and builders are created from it. dynamicMethod answers the base class's
 * numbered requests. addEntry appends to the repeated entries list, first replacing the list with
 * a mutable copy when it is not modifiable.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class SettingsProto2 extends ProtoMessageBase<SettingsProto2, SettingsProto2Builder> implements MessageLiteOrBuilder {
    private static final SettingsProto2 DEFAULT_INSTANCE = new SettingsProto2();
    private int bitField;
    private ProtoConfig header;
    /**
     * Starts at 2. The default branch of dynamicMethod overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private SubList<ProtoDataMessage> entries = emptyList();
    private ByteString payload = ByteString.EMPTY;
    private ByteString cachedPayload = ByteString.EMPTY;
    private int version;

    public static SettingsProto2Builder newBuilder() {
        return (SettingsProto2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsProto2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addEntry(SettingsProto2 settings7, ProtoDataMessage entry) {
        // Throws NullPointerException for a null entry before the list is touched.
        entry.getClass();
        if (!settings7.entries.isModifiable()) {

            SubList<ProtoDataMessage> parentValue = settings7.entries;
            settings7.entries = ProtoMessageBase.mutableCopy(parentValue);
        }
        settings7.entries.add(entry);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Cases key on methodToInvoke minus one. 1 gives the memoized byte, 3 the message info, 4
        // a new message, 5 a builder and 6 the default instance. 2 and any other number fall to
        // the default branch, which stores 0 when arg1 is null and 1 otherwise.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), ProtoDataMessage.class, NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")};
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
            case 3:
                return new SettingsProto2();
            case 4:
                return new SettingsProto2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it already exists when registered.
        ProtoMessageBase.registerDefaultInstance(SettingsProto2.class, DEFAULT_INSTANCE);
    }
}
