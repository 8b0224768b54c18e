package app.ads.internal;

import app.config.flags.EnumLite;
import app.config.flags.EnumVerifier;

/** The values of a message's enum field; the names of the values are hidden with the schema. */
public enum ProtoEnum implements EnumLite {
    UNKNOWN(0);

    private final int number;

    ProtoEnum(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static ProtoEnum forNumber(int number) {
        return ProtoEnums.forNumber(values(), number);
    }

    public static EnumVerifier getVerifier() {
        return ProtoEnums.verifier(values());
    }

    public static EnumVerifier internalGetVerifier() {
        return ProtoEnums.verifier(values());
    }
}
