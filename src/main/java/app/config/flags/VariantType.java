package app.config.flags;

/** The type of a variant definition; only its default value (1) is known. */
public enum VariantType implements EnumLite {
    DEFAULT(1);

    private final int number;

    VariantType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static VariantType forNumber(int number) {
        for (VariantType value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }

    public static EnumVerifier getVerifier() {
        return number -> forNumber(number) != null;
    }
}
