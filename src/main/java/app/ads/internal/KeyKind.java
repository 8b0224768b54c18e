package app.ads.internal;

import app.config.flags.EnumLite;
import app.config.flags.EnumVerifier;

/** The kind of key material a key manager makes. */
public enum KeyKind implements EnumLite {
    SYMMETRIC(1);

    private final int number;

    KeyKind(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static EnumVerifier internalGetVerifier() {
        return ProtoEnums.verifier(values());
    }
}
