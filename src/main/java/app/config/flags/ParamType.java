package app.config.flags;

/** The type of a parameter rule; only its default value is known. */
public enum ParamType implements EnumLite {
    DEFAULT(0);

    private final int number;

    ParamType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static ParamType forNumber(int number) {
        for (ParamType value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }

    public static EnumVerifier verifier() {
        return number -> forNumber(number) != null;
    }
}
