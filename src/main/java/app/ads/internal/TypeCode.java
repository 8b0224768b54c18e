package app.ads.internal;

import app.config.flags.EnumLite;

/** The values of a message's enum field; the names of the values are hidden with the schema. */
public enum TypeCode implements EnumLite {
    UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int number;

    TypeCode(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static TypeCode forNumber(int number) {
        return ProtoEnums.forNumber(values(), number);
    }
}
