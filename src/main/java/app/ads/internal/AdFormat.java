package app.ads.internal;

import app.config.flags.EnumLite;

/** The status of a key in a keyset message. */
public enum AdFormat implements EnumLite {
    UNSPECIFIED(0),
    ACTIVE(1),
    UNKNOWN(-1);

    private final int number;

    AdFormat(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static AdFormat forNumber(int number) {
        return ProtoEnums.forNumber(values(), number);
    }
}
