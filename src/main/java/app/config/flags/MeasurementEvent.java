package app.config.flags;

/** A timestamped index of an event in a sequence filter's results. */
public final class MeasurementEvent extends GeneratedMessage<MeasurementEvent, MeasurementEventBuilder> implements MessageOrBuilder {
    private static final MeasurementEvent DEFAULT_INSTANCE = new MeasurementEvent();
    private int index;
    private long timestamp;
    private int bitField0;

    static {
        registerDefaultInstance(MeasurementEvent.class, DEFAULT_INSTANCE);
    }

    public static MeasurementEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MeasurementEventBuilder newBuilder() {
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
                return new MeasurementEvent();
            case 5:
                return new MeasurementEventBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setIndex(MeasurementEvent message, int value) {
        message.bitField0 |= 1;
        message.index = value;
    }

    public final boolean hasIndex() {
        return (bitField0 & 1) != 0;
    }

    public final int getIndex() {
        return index;
    }

    public static void setTimestamp(MeasurementEvent message, long value) {
        message.bitField0 |= 2;
        message.timestamp = value;
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 2) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

}
