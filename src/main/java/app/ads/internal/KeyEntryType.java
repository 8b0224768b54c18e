package app.ads.internal;

import app.config.flags.EnumLite;
import app.config.flags.EnumVerifier;

/** The values of a message's enum field; the names of the values are hidden with the schema. */
public enum KeyEntryType implements EnumLite {
    UNSPECIFIED(0);

    private final int number;

    KeyEntryType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static EnumVerifier verifier() {
        return ProtoEnums.verifier(values());
    }
}
