package app.config.flags;

import java.util.List;

/** An event parameter: a name and a string, integer, float or double value, or nested parameters. */
public final class EventParam extends GeneratedMessage<EventParam, EventParamBuilder> implements MessageOrBuilder {
    private static final EventParam DEFAULT_INSTANCE = new EventParam();
    private String name = "";
    private String stringValue = "";
    private long intValue;
    private float floatValue;
    private double doubleValue;
    private ProtoList<EventParam> params = emptyProtoList();
    private int bitField0;

    static {
        registerDefaultInstance(EventParam.class, DEFAULT_INSTANCE);
    }

    public static EventParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventParamBuilder newBuilder() {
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
                return new EventParam();
            case 5:
                return new EventParamBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setName(EventParam message, String value) {
        value.getClass();
        message.bitField0 |= 1;
        message.name = value;
    }

    public final boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    public final String getName() {
        return name;
    }

    public static void setStringValue(EventParam message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.stringValue = value;
    }

    public static void clearStringValue(EventParam message) {
        message.bitField0 &= ~2;
        message.stringValue = "";
    }

    public final boolean hasStringValue() {
        return (bitField0 & 2) != 0;
    }

    public final String getStringValue() {
        return stringValue;
    }

    public static void setIntValue(EventParam message, long value) {
        message.bitField0 |= 4;
        message.intValue = value;
    }

    public static void clearIntValue(EventParam message) {
        message.bitField0 &= ~4;
        message.intValue = 0L;
    }

    public final boolean hasIntValue() {
        return (bitField0 & 4) != 0;
    }

    public final long getIntValue() {
        return intValue;
    }

    public final boolean hasFloatValue() {
        return (bitField0 & 8) != 0;
    }

    public final float getFloatValue() {
        return floatValue;
    }

    public static void setDoubleValue(EventParam message, double value) {
        message.bitField0 |= 16;
        message.doubleValue = value;
    }

    public static void clearDoubleValue(EventParam message) {
        message.bitField0 &= ~16;
        message.doubleValue = 0.0;
    }

    public final boolean hasDoubleValue() {
        return (bitField0 & 16) != 0;
    }

    public final double getDoubleValue() {
        return doubleValue;
    }

    public static void addParams(EventParam message, EventParam value) {
        message.ensureParamsIsMutable();
        message.params.add(value);
    }

    public static void addAllParams(EventParam message, Iterable<? extends EventParam> values) {
        message.ensureParamsIsMutable();
        addAll(values, message.params);
    }

    public static void clearParams(EventParam message) {
        message.params = emptyProtoList();
    }

    private void ensureParamsIsMutable() {
        if (!params.isModifiable()) {
            params = mutableCopy(params);
        }
    }

    public final List<EventParam> getParamsList() {
        return params;
    }

    public final int getParamsCount() {
        return params.size();
    }

    public final boolean hasLongValue() {
        return hasIntValue();
    }

    public final long getLongValue() {
        return intValue;
    }

    public final List<EventParam> getNestedParamList() {
        return params;
    }

    public final int getNestedParamCount() {
        return params.size();
    }
}
