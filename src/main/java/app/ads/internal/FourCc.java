/*
 * Wraps an int read as four 8-bit codes and renders it as a four-character string. Each TYPE
 * constant is the result of DeviceBuildInfo.toIntCode on a decoded string, computed once when the
 * class is initialized. toFourCc unpacks an int from its highest byte to its lowest. getTopByte
 * and getLowBits split an int into its top 8 bits and low 24 bits. An instance holds one such int,
 * and toString renders it through toFourCc.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public class FourCc {

    /**
     * These constants come from a method call, so they are not compile-time constants. Other
     * classes read them at run time instead of inlining them, and they cannot be used as switch
     * case labels.
     */
    public static final int TYPE_01 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_02 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_03 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_04 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_05 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_06 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_07 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_08 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_09 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_10 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_11 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_12 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_13 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_14 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_15 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_16 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_17 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_18 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_19 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_20 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_21 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_22 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_23 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_24 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_25 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_26 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_27 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_28 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_29 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_30 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_31 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_32 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    /**
     * If toIntCode throws for any entry, class initialization fails with
     * ExceptionInInitializerError, and FourCc cannot be used afterwards in that class loader.
     */
    public static final int TYPE_33 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_34 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_35 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_36 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_37 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_38 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_39 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_40 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_41 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_42 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_43 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_44 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_45 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_46 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_47 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_48 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_49 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_50 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_51 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_52 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_53 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_54 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_55 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_56 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_57 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_58 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_59 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_60 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_61 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_62 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));

    static {
        // Computed but not stored.
        DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    }

    /**
     * Static initializers run in source order, so the discarded toIntCode call in the block above
     * runs after TYPE_62 is set and before TYPE_63.
     */
    public static final int TYPE_63 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_64 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_65 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_66 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_67 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_68 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_69 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_70 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_71 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_72 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_73 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_74 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_75 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_76 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_77 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_78 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_79 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_80 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_81 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_82 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_83 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_84 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_85 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_86 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_87 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_88 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_89 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_90 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    public static final int TYPE_91 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    /**
     * TYPE_92 is the last of 92 constants, TYPE_01 through TYPE_92, all set in the order listed.
     */
    public static final int TYPE_92 = DeviceBuildInfo.toIntCode(NPStringFog.decode(""));
    /**
     * The packed code this instance wraps. equals and hashCode are not overridden, so two
     * instances with the same value are still different objects to equals.
     */
    public final int value;

    /**
     * Any int is accepted, including negative ones whose top bit is set.
     */
    public FourCc(int value) {
        this.value = value;
    }

    /**
     * Returns bits 24 to 31 as 0 to 255: 0x12345678 gives 0x12, which is 18. The mask is needed
     * because >> keeps the sign, so 0xFF000000 >> 24 is -1 until the mask turns it into 255.
     */
    public static int getTopByte(int value) {
        return (value >> 24) & 255;
    }

    /**
     * The mask 0xFFFFFF keeps the low three bytes and drops the top one: 0x12345678 gives
     * 0x345678. The result always lies between 0 and 16777215 and is never negative.
     */
    public static int getLowBits(int value) {
        return value & 16777215;
    }

    /**
     * The four characters run from the highest byte to the lowest: 0x41424344 gives "ABCD". Each
     * character is a code from 0 to 255, and a zero byte becomes a NUL character rather than being
     * dropped. So the result always has length 4.
     */
    public static String toFourCc(int value) {

        // Capacity 4 matches the four characters appended below, so the builder never grows.
        StringBuilder sb = new StringBuilder(4);
        // Each shift moves the wanted byte to the bottom, and the mask strips the higher bytes and
        // the sign bits.
        sb.append((char) ((value >> 24) & 255));
        sb.append((char) ((value >> 16) & 255));
        sb.append((char) ((value >> 8) & 255));
        sb.append((char) (value & 255));
        return sb.toString();
    }

    /**
     * Rendering goes through toFourCc, so even a value with unprintable bytes yields exactly four
     * characters.
     */
    public String toString() {
        return toFourCc(this.value);
    }
}
