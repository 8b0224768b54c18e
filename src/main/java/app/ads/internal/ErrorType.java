package app.ads.internal;

import app.config.flags.EnumLite;

/** The output prefix of a key in a keyset message. */
public enum ErrorType implements EnumLite {
    UNSPECIFIED(0),
    UNKNOWN(-1);

    private final int number;

    ErrorType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static ErrorType forNumber(int number) {
        return ProtoEnums.forNumber(values(), number);
    }
}
