package app.ads.internal;

import app.config.flags.EnumLite;
import app.config.flags.EnumVerifier;

/** The values of a message's enum field; the names of the values are hidden with the schema. */
public enum ProtoEnumHolder implements EnumLite {
    TYPE_UNSPECIFIED(0),
    TYPE_PRIMARY(1),
    TYPE_SECONDARY(2),
    TYPE_TERTIARY(3),
    TYPE_QUATERNARY(4);

    private final int number;

    ProtoEnumHolder(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static ProtoEnumHolder forNumber(int number) {
        return ProtoEnums.forNumber(values(), number);
    }

    public static EnumVerifier getVerifier() {
        return ProtoEnums.verifier(values());
    }
}
