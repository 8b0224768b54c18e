package app.ads.internal;

import app.config.flags.EnumLite;
import app.config.flags.EnumVerifier;

/** The values of a message's enum field; the names of the values are hidden with the schema. */
public enum SignatureKeyKind implements EnumLite {
    UNSPECIFIED(0);

    private final int number;

    SignatureKeyKind(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static EnumVerifier getVerifier() {
        return ProtoEnums.verifier(values());
    }
}
