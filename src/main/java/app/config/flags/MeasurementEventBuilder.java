package app.config.flags;

public final class MeasurementEventBuilder extends MessageBuilder2<MeasurementEvent, MeasurementEventBuilder> implements MessageOrBuilder {
    public MeasurementEventBuilder(BuilderTag tag) {
        super(MeasurementEvent.getDefaultInstance());
    }

    private MeasurementEvent edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final MeasurementEventBuilder setIndex(int value) {
        MeasurementEvent.setIndex(edit(), value);
        return this;
    }

    public final MeasurementEventBuilder setTimestamp(long value) {
        MeasurementEvent.setTimestamp(edit(), value);
        return this;
    }
}
