package app.config.flags;

/** One entry of a variant definition: a key and its value. */
public final class VariantEntry extends LiteMessage<VariantEntry, VariantEntryBuilder> implements LiteMessageOrBuilder {
    private static final VariantEntry DEFAULT_INSTANCE = new VariantEntry();
    private String key = "";
    private String value = "";
    private int bitField0;

    static {
        registerDefaultInstance(VariantEntry.class, DEFAULT_INSTANCE);
    }

    public static VariantEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new VariantEntry();
            case 5:
                return new VariantEntryBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasValue() {
        return (bitField0 & 2) != 0;
    }

    public final String getValue() {
        return value;
    }

}
