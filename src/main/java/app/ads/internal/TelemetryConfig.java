/*
 * Message type with many long fields, two int fields holding TelemetryPolicy numbers, and the
 * presence bitmask zzb. Each static setter writes one field into the given instance and sets that
 * field's own bit in zzb. clearFourthInterval is the only reset: it clears bit 8 and restores -1.
 * A default instance is registered at class load, newBuilder takes its builder from that instance,
 * and dynamicMethod serves the base class's numbered requests.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class TelemetryConfig extends ProtoMessageBase<TelemetryConfig, TelemetryConfigBuilder> implements MessageLiteOrBuilder {
    private static final TelemetryConfig DEFAULT_INSTANCE;
    // Field names are read reflectively through the message schema.
    private int zzb;
    /**
     * zzt and zzu default to 0, unlike the -1 used by most long fields; setStartTime and
     * setEndTime write them.
     */
    private long zzt;
    private long zzu;
    /**
     * -1 is the default for the interval fields. Together with a clear bit in zzb it marks a field
     * that has not been set.
     */
    private long zze = -1L;
    private long zzf = -1L;
    private long zzg = -1L;
    private long zzh = -1L;
    private long zzi = -1L;
    private long zzj = -1L;
    /**
     * Both policy fields default to 1000 and hold a TelemetryPolicy number, not the enum.
     */
    private int zzk = 1000;
    private long zzl = -1L;
    private long zzm = -1L;
    private long zzn = -1L;
    private int zzo = 1000;
    private long zzp = -1L;
    private long zzq = -1L;
    private long zzr = -1L;
    private long zzs = -1L;
    private long zzv = -1L;
    private long zzw = -1L;
    private long zzx = -1L;
    private long zzy = -1L;

    static {
        TelemetryConfig telemetryConfig = new TelemetryConfig();
        DEFAULT_INSTANCE = telemetryConfig;
        // Registration runs once, in the static initialiser, after DEFAULT_INSTANCE is assigned.
        ProtoMessageBase.registerDefaultInstance(TelemetryConfig.class, telemetryConfig);
    }

    public static TelemetryConfigBuilder newBuilder() {
        // The cast assumes createBuilder on this type yields a TelemetryConfigBuilder.
        return (TelemetryConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TelemetryConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter ORs in one power of two. Bits 1 to 32 mark the first six intervals, 64 the first
     * policy and 128 to 512 the seventh to ninth intervals. 1024 marks the second policy, 2048 to
     * 16384 the tenth to thirteenth intervals, 32768 and 65536 the start and end times, and 131072
     * and 262144 the fourteenth and fifteenth intervals.
     */
    public static void setFirstInterval(TelemetryConfig telemetryConfig, long firstInterval) {
        telemetryConfig.zzb |= 1;
        telemetryConfig.zze = firstInterval;
    }

    public static void setSecondInterval(TelemetryConfig telemetryConfig, long secondInterval) {
        telemetryConfig.zzb |= 2;
        telemetryConfig.zzf = secondInterval;
    }

    public static void setThirdInterval(TelemetryConfig telemetryConfig, long thirdInterval) {
        telemetryConfig.zzb |= 4;
        telemetryConfig.zzg = thirdInterval;
    }

    public static void setFourthInterval(TelemetryConfig telemetryConfig, long fourthInterval) {
        telemetryConfig.zzb |= 8;
        telemetryConfig.zzh = fourthInterval;
    }

    public static void clearFourthInterval(TelemetryConfig telemetryConfig) {
        // -9 is ~8 in two's complement, so the AND clears only bit 8 and keeps every other
        // presence bit; for example, zzb 0b1111 becomes 0b0111.
        telemetryConfig.zzb &= -9;
        // The value goes back to the field default -1 together with the bit.
        telemetryConfig.zzh = -1L;
    }

    public static void setFifthInterval(TelemetryConfig telemetryConfig, long fifthInterval) {
        telemetryConfig.zzb |= 16;
        telemetryConfig.zzi = fifthInterval;
    }

    public static void setSixthInterval(TelemetryConfig telemetryConfig, long sixthInterval) {
        telemetryConfig.zzb |= 32;
        telemetryConfig.zzj = sixthInterval;
    }

    public static void setFirstPolicy(TelemetryConfig telemetryConfig, TelemetryPolicy firstPolicy) {
        // getNumber is called before zzb changes, so a null policy throws with the instance left
        // unchanged.
        telemetryConfig.zzk = firstPolicy.getNumber();
        telemetryConfig.zzb |= 64;
    }

    public static void setSeventhInterval(TelemetryConfig telemetryConfig, long seventhInterval) {
        telemetryConfig.zzb |= 128;
        telemetryConfig.zzl = seventhInterval;
    }

    public static void setEighthInterval(TelemetryConfig telemetryConfig, long eighthInterval) {
        telemetryConfig.zzb |= 256;
        telemetryConfig.zzm = eighthInterval;
    }

    public static void setNinthInterval(TelemetryConfig telemetryConfig, long ninthInterval) {
        telemetryConfig.zzb |= 512;
        telemetryConfig.zzn = ninthInterval;
    }

    public static void setSecondPolicy(TelemetryConfig telemetryConfig, TelemetryPolicy secondPolicy) {
        // Same order as setFirstPolicy: the number is stored first and bit 1024 is set only after
        // it succeeds.
        telemetryConfig.zzo = secondPolicy.getNumber();
        telemetryConfig.zzb |= 1024;
    }

    public static void setTenthInterval(TelemetryConfig telemetryConfig, long tenthInterval) {
        telemetryConfig.zzb |= 2048;
        telemetryConfig.zzp = tenthInterval;
    }

    public static void setEleventhInterval(TelemetryConfig telemetryConfig, long eleventhInterval) {
        telemetryConfig.zzb |= 4096;
        telemetryConfig.zzq = eleventhInterval;
    }

    public static void setTwelfthInterval(TelemetryConfig telemetryConfig, long twelfthInterval) {
        telemetryConfig.zzb |= 8192;
        telemetryConfig.zzr = twelfthInterval;
    }

    public static void setThirteenthInterval(TelemetryConfig telemetryConfig, long thirteenthInterval) {
        telemetryConfig.zzb |= 16384;
        telemetryConfig.zzs = thirteenthInterval;
    }

    public static void setStartTime(TelemetryConfig telemetryConfig, long startTime) {
        // The value is stored as given, and only its presence bit is set.
        telemetryConfig.zzb |= 32768;
        telemetryConfig.zzt = startTime;
    }

    public static void setEndTime(TelemetryConfig telemetryConfig, long endTime) {
        telemetryConfig.zzb |= 65536;
        telemetryConfig.zzu = endTime;
    }

    public static void setFourteenthInterval(TelemetryConfig telemetryConfig, long fourteenthInterval) {
        telemetryConfig.zzb |= 131072;
        telemetryConfig.zzv = fourteenthInterval;
    }

    public static void setFifteenthInterval(TelemetryConfig telemetryConfig, long fifteenthInterval) {
        telemetryConfig.zzb |= 262144;
        telemetryConfig.zzw = fifteenthInterval;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is offset by one. i=1 returns 1, i=3 returns the schema, i=4 a new message,
        // i=5 a builder and i=6 the default instance. i=2 and any other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // TelemetryPolicy.verifier() appears twice in the array, matching the two fields
                // set from TelemetryPolicy numbers.
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                        NPStringFog.decode(""),
                        new Object[]{
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                TelemetryPolicy.verifier(),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                TelemetryPolicy.verifier(),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode(""),
                                NPStringFog.decode("")
                        });
            case 3:
                return new TelemetryConfig();
            case 4:
                return new TelemetryConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
