/*
 * Defines a message with a version number and primary and secondary key data, built through
 * ProtoKeyConfigBuilder or parsed from a ByteString against the shared default instance. The
 * getters for the nested messages return that type's default instance when the field is unset, so
 * they never return null. The static setters write the fields directly.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class ProtoKeyConfig extends ProtoMessageBase<ProtoKeyConfig, ProtoKeyConfigBuilder> implements yi2 {
    private static final ProtoKeyConfig DEFAULT_INSTANCE;

    // Field names are resolved reflectively from the message info, so they keep their generated names.
    private int zzb;
    private PrimaryKeyData zze;
    private SecondaryKeyData zzf;

    public static ProtoKeyConfigBuilder newBuilder() {
        return (ProtoKeyConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoKeyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoKeyConfig defaultInstance = new ProtoKeyConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefault(ProtoKeyConfig.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Same dispatch as the other messages here: case 1 and any unknown value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2: {
                Object[] objects = {NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
            }
            case 3:
                return new ProtoKeyConfig();
            case 4:
                return new ProtoKeyConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getVersion() {
        return this.zzb;
    }

    public final PrimaryKeyData getPrimary() {
        PrimaryKeyData primary = this.zze;
        // For example, a parsed message with no primary data yields
        // PrimaryKeyData.getDefaultInstance() rather than null.
        return primary == null ? PrimaryKeyData.getDefaultInstance() : primary;
    }

    public final SecondaryKeyData getSecondary() {
        SecondaryKeyData secondary = this.zzf;
        return secondary == null ? SecondaryKeyData.getDefaultInstance() : secondary;
    }

    public static ProtoKeyConfig parseFrom(ByteString data, ExtensionRegistryLite registry) {
        // Parsing starts from DEFAULT_INSTANCE, which the static block sets when the class loads.
        return ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    /**
     * The version is stored as a plain int with no range check.
     */
    public static void setVersion(ProtoKeyConfig protoKeyConfig, int version) {
        protoKeyConfig.zzb = version;
    }

    public static void setPrimary(ProtoKeyConfig protoKeyConfig, PrimaryKeyData primary) {
        // getClass() throws NullPointerException on null before the field is assigned, so a failed
        // call leaves the old value in place.
        primary.getClass();
        protoKeyConfig.zze = primary;
    }

    public static void setSecondary(ProtoKeyConfig protoKeyConfig, SecondaryKeyData secondary) {
        secondary.getClass();
        protoKeyConfig.zzf = secondary;
    }
}
