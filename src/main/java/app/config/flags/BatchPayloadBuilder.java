package app.config.flags;

public final class BatchPayloadBuilder extends MessageBuilder2<BatchPayload, BatchPayloadBuilder> implements ProtoMessageOrBuilder {
    public BatchPayloadBuilder(BuilderTag tag) {
        super(BatchPayload.getDefaultInstance());
    }

    private BatchPayload edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final BatchPayloadBuilder clearResults() {
        BatchPayload.clearIds(edit());
        return this;
    }

    public final BatchPayloadBuilder addAllResults(Iterable<? extends Long> values) {
        BatchPayload.addAllIds(edit(), values);
        return this;
    }

    public final BatchPayloadBuilder clearStatus() {
        BatchPayload.clearTimestamps(edit());
        return this;
    }

    public final BatchPayloadBuilder addAllStatus(Iterable<? extends Long> values) {
        BatchPayload.addAllTimestamps(edit(), values);
        return this;
    }

    public final BatchPayloadBuilder removeEventValues(int index) {
        BatchPayload.removeEvent(edit(), index);
        return this;
    }

    public final BatchPayloadBuilder removeSequenceValues(int index) {
        BatchPayload.removeItem(edit(), index);
        return this;
    }

    public final BatchPayloadBuilder addAllEventValues(Iterable<MeasurementEvent> values) {
        BatchPayload.addAllEvents(edit(), values);
        return this;
    }

    public final BatchPayloadBuilder addAllSequenceValues(Iterable<LongListMessage> values) {
        BatchPayload.addAllItems(edit(), values);
        return this;
    }
}
