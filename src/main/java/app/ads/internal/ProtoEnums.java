package app.ads.internal;

import app.config.flags.EnumLite;
import app.config.flags.EnumVerifier;

/** Lookups shared by the messages' enums. */
public final class ProtoEnums {
    /** The value of {@code number}, or null when the enum has none. */
    public static <E extends EnumLite> E forNumber(E[] values, int number) {
        for (E value : values) {
            if (value.getNumber() == number) {
                return value;
            }
        }
        return null;
    }

    public static EnumVerifier verifier(EnumLite[] values) {
        return number -> forNumber(values, number) != null;
    }
}
