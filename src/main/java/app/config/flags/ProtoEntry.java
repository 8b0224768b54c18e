package app.config.flags;

import java.util.List;

/** An event: its name, parameters, timestamps and count. Its builder is EventBundle. */
public final class ProtoEntry extends GeneratedMessage<ProtoEntry, EventBundle> implements MessageOrBuilder {
    private static final ProtoEntry DEFAULT_INSTANCE = new ProtoEntry();
    private String name = "";
    private ProtoList<EventParam> params = emptyProtoList();
    private long timestampMillis;
    private long previousTimestampMillis;
    private int count;
    private int bitField0;

    static {
        registerDefaultInstance(ProtoEntry.class, DEFAULT_INSTANCE);
    }

    public static ProtoEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBundle newBuilder() {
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
                return new ProtoEntry();
            case 5:
                return new EventBundle(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setName(ProtoEntry message, String value) {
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

    public static void addParams(ProtoEntry message, EventParam value) {
        message.ensureParamsIsMutable();
        message.params.add(value);
    }

    public static void addAllParams(ProtoEntry message, Iterable<? extends EventParam> values) {
        message.ensureParamsIsMutable();
        addAll(values, message.params);
    }

    public static void setParams(ProtoEntry message, int index, EventParam value) {
        message.ensureParamsIsMutable();
        message.params.set(index, value);
    }

    public static void removeParams(ProtoEntry message, int index) {
        message.ensureParamsIsMutable();
        message.params.remove(index);
    }

    public static void clearParams(ProtoEntry message) {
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

    public static void setTimestampMillis(ProtoEntry message, long value) {
        message.bitField0 |= 2;
        message.timestampMillis = value;
    }

    public final boolean hasTimestampMillis() {
        return (bitField0 & 2) != 0;
    }

    public final long getTimestampMillis() {
        return timestampMillis;
    }

    public static void setPreviousTimestampMillis(ProtoEntry message, long value) {
        message.bitField0 |= 4;
        message.previousTimestampMillis = value;
    }

    public final boolean hasPreviousTimestampMillis() {
        return (bitField0 & 4) != 0;
    }

    public final long getPreviousTimestampMillis() {
        return previousTimestampMillis;
    }

    public final boolean hasCount() {
        return (bitField0 & 8) != 0;
    }

    public final int getCount() {
        return count;
    }

    public final List<EventParam> getParamList() {
        return params;
    }

    public final int getParamCount() {
        return params.size();
    }

    public final EventParam getParam(int index) {
        return params.get(index);
    }

    public final boolean hasTimestamp() {
        return hasTimestampMillis();
    }

    public final long getTimestamp() {
        return timestampMillis;
    }

    public final long getPreviousTimestamp() {
        return previousTimestampMillis;
    }
}
