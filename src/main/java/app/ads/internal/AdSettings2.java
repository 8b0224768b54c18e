/*
 * Protobuf-lite style message holding one FlagsProto field, parsed from a ByteString through
 * ProtoMessageBase.parseFrom against the shared default instance. dynamicMethod uses the same
 * numbering as the other messages here: n=1 gives the byte 1, 3 the schema info, 4 a new instance,
 * 5 a builder, 6 the default instance, and anything else null. getSettings substitutes
 * FlagsProto's default instance when the field is unset.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class AdSettings2 extends ProtoMessageBase<AdSettings2, AdSettings2Builder> implements MessageLiteOrBuilder
{
    private static final AdSettings2 DEFAULT_INSTANCE;
    private int bitField0_;
    private FlagsProto db_;
    
    public AdSettings2() {
        super();
    }
    
    public static AdSettings2 parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) {
        // Class initialization runs the static block before this static method, so
        // DEFAULT_INSTANCE is already set when parsing starts.
        return ProtoMessageBase.parseFrom(AdSettings2.DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }
    
    public static AdSettings2 getDefaultInstance() {
        return AdSettings2.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new AdSettings2Builder(null);
            }
            case 3: {
                return new AdSettings2();
            }
            case 2: {
                return ProtoMessageBase.newMessageInfo(AdSettings2.DEFAULT_INSTANCE, NPStringFog.decode(""), new Object[] { NPStringFog.decode(""), NPStringFog.decode("") });
            }
            case 5: {
                return AdSettings2.DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    public final int getVersion() {
        // Returns the presence bitmask itself; this class has no separate version field.
        return this.bitField0_;
    }
    
    public final FlagsProto getSettings() {
        FlagsProto flagsProto = this.db_;
        // Never returns null; an unset field yields FlagsProto's default instance.
        if (flagsProto == null) {
            flagsProto = FlagsProto.getDefaultInstance();
        }
        return flagsProto;
    }
    
    static {
        ProtoMessageBase.registerDefaultInstance(AdSettings2.class, DEFAULT_INSTANCE = new AdSettings2());
    }
}
