package app.ads.internal;

import app.config.flags.EnumLite;

/** The kind of key material a key data message holds (0: unknown, counted as secret). */
public enum StatusCode implements EnumLite {
    SECRET_MATERIAL(0),
    SYMMETRIC_MATERIAL(1),
    PRIVATE_MATERIAL(2),
    PRIMARY_OPTIONAL(3),
    STANDARD(4),
    UNRECOGNIZED(-1);

    private final int number;

    StatusCode(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public int getValue() {
        return number;
    }

    public static StatusCode forNumber(int number) {
        return ProtoEnums.forNumber(values(), number);
    }
}
