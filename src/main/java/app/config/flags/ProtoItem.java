package app.config.flags;

/** A user property: when it was set, its name and its string, integer or double value. */
public final class ProtoItem extends GeneratedMessage<ProtoItem, ProtoItemBuilder> implements MessageOrBuilder {
    private static final ProtoItem DEFAULT_INSTANCE = new ProtoItem();
    private long setTimestamp;
    private String name = "";
    private String stringValue = "";
    private long longValue;
    private double doubleValue;
    private int bitField0;

    static {
        registerDefaultInstance(ProtoItem.class, DEFAULT_INSTANCE);
    }

    public static ProtoItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ProtoItem();
            case 5:
                return new ProtoItemBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setSetTimestamp(ProtoItem message, long value) {
        message.bitField0 |= 1;
        message.setTimestamp = value;
    }

    public final boolean hasSetTimestamp() {
        return (bitField0 & 1) != 0;
    }

    public final long getSetTimestamp() {
        return setTimestamp;
    }

    public static void setName(ProtoItem message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.name = value;
    }

    public final boolean hasName() {
        return (bitField0 & 2) != 0;
    }

    public final String getName() {
        return name;
    }

    public static void setStringValue(ProtoItem message, String value) {
        value.getClass();
        message.bitField0 |= 4;
        message.stringValue = value;
    }

    public static void clearStringValue(ProtoItem message) {
        message.bitField0 &= ~4;
        message.stringValue = "";
    }

    public final boolean hasStringValue() {
        return (bitField0 & 4) != 0;
    }

    public final String getStringValue() {
        return stringValue;
    }

    public static void setLongValue(ProtoItem message, long value) {
        message.bitField0 |= 8;
        message.longValue = value;
    }

    public static void clearLongValue(ProtoItem message) {
        message.bitField0 &= ~8;
        message.longValue = 0L;
    }

    public final boolean hasLongValue() {
        return (bitField0 & 8) != 0;
    }

    public final long getLongValue() {
        return longValue;
    }

    public static void setDoubleValue(ProtoItem message, double value) {
        message.bitField0 |= 16;
        message.doubleValue = value;
    }

    public static void clearDoubleValue(ProtoItem message) {
        message.bitField0 &= ~16;
        message.doubleValue = 0.0;
    }

    public final boolean hasDoubleValue() {
        return (bitField0 & 16) != 0;
    }

    public final double getDoubleValue() {
        return doubleValue;
    }

}
