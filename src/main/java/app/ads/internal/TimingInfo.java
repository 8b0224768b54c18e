/*
 * Protobuf-lite style message holding a label, a token and three long values; each static setter
 * also sets one bit in zzb. A default instance, made in the static block and registered with
 * ProtoMessage, backs parsing and builder creation. handleMethod answers the runtime's numbered
 * requests. A second set of getters exposes the token and the three longs under signal program
 * header names.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class TimingInfo extends ProtoMessageBase<TimingInfo, TimingInfoBuilder> implements ReadableMessage {
    private static final TimingInfo defaultInstance;
    // Field names are read reflectively through the message schema.
    private int zzb;
    private String zze;
    /**
     * Both string fields start with the same fixed value.
     */
    private String zzf = zze = NPStringFog.decode("");
    private long zzg;
    private long zzh;
    private long zzi;

    static {
        TimingInfo timingInfo = new TimingInfo();
        defaultInstance = timingInfo;
        ProtoMessage.registerDefault(TimingInfo.class, timingInfo);
    }

    public static TimingInfo parseFrom(ByteString byteString) {
        return ProtoMessage.parseMessage(defaultInstance, byteString);
    }

    public static TimingInfo parseFromWithExtensions(ByteString byteString, ExtensionRegistryLite extensions) {
        return ProtoMessage.parseMessageWithExtensions(defaultInstance, byteString, extensions);
    }

    public static TimingInfoBuilder newBuilder() {
        return (TimingInfoBuilder) defaultInstance.makeBuilder();
    }

    @Override
    public final Object handleMethod(int i, Object obj, Object obj2) {
        // Dispatch is on i - 1: i = 1 returns byte 1, i = 3 the message info with the field list,
        // i = 4 a new message, i = 5 a builder, and i = 6 the default instance; any other i,
        // including 2, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return ProtoMessage.buildMessageInfo(defaultInstance, NPStringFog.decode(""), new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")});
            case 3:
                return new TimingInfo();
            case 4:
                return new TimingInfoBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final String getLabel() {
        return this.zze;
    }

    public final String getToken() {
        return this.zzf;
    }

    public final long getStartTime() {
        return this.zzg;
    }

    public final long getEndTime() {
        return this.zzh;
    }

    public final long getDuration() {
        return this.zzi;
    }

    public static TimingInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static TimingInfo getInstance() {
        return defaultInstance;
    }

    public static void setLabel(TimingInfo timingInfo, String str) {
        // getClass serves as a null check, so a null string throws before the bitmask or field
        // changes.
        str.getClass();
        // The bits accumulate: setLabel then setStartTime leaves zzb = 1 | 4 = 5.
        timingInfo.zzb |= 1;
        timingInfo.zze = str;
    }

    public static void setToken(TimingInfo timingInfo, String str) {
        str.getClass();
        timingInfo.zzb |= 2;
        timingInfo.zzf = str;
    }

    public static void setStartTime(TimingInfo timingInfo, long j) {
        timingInfo.zzb |= 4;
        timingInfo.zzg = j;
    }

    public static void setEndTime(TimingInfo timingInfo, long j) {
        timingInfo.zzb |= 8;
        timingInfo.zzh = j;
    }

    public static void setDuration(TimingInfo timingInfo, long j) {
        timingInfo.zzb |= 16;
        timingInfo.zzi = j;
    }

    /**
     * The signal program header's names of the fields: its caption is the token; its architecture, version code and
     * compatible profile are the three numbers.
     */
    public final String getCaption() {
        return getToken();
    }

    public final long getArch() {
        return getStartTime();
    }

    public final long getVersionCode() {
        return getEndTime();
    }

    public final long getCompatibleProfile() {
        return getDuration();
    }

    public final ByteString toData() {
        // Serializes the message and copies its bytes into a ByteString.
        return ByteString.copyFrom(toByteArray());
    }
}
