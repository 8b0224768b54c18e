package app.config.flags;

/** An extra entry of the remote config: a name and a value. */
public final class ExtraItem extends LiteMessage<ExtraItem, ExtraItemBuilder> implements LiteMessageOrBuilder {
    private static final ExtraItem DEFAULT_INSTANCE = new ExtraItem();
    private String name = "";
    private String value = "";
    private int bitField0;

    static {
        registerDefaultInstance(ExtraItem.class, DEFAULT_INSTANCE);
    }

    public static ExtraItem getDefaultInstance() {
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
                return new ExtraItem();
            case 5:
                return new ExtraItemBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    public final String getName() {
        return name;
    }

    public final boolean hasValue() {
        return (bitField0 & 2) != 0;
    }

    public final String getValue() {
        return value;
    }

}
