package app.config.flags;

public final class EventBatchBuilder extends MessageBuilder2<EventBatch, EventBatchBuilder> implements MessageOrBuilder {
    public EventBatchBuilder(BuilderTag tag) {
        super(EventBatch.getDefaultInstance());
    }

    private EventBatch edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final EventBatchBuilder addEvent(MessageBuilder3 builderForValue) {
        EventBatch.addEvent(edit(), builderForValue.build());
        return this;
    }

    public final EventBatchBuilder addBundle(MessageBuilder3 builderForValue) {
        return addEvent(builderForValue);
    }

    public final ProtoMessage getEvent(int index) {
        return instance.getEvent(index);
    }
}
