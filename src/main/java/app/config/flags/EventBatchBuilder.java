package app.config.flags;

public final class EventBatchBuilder extends MessageBuilder2<EventBatch, EventBatchBuilder> implements MessageOrBuilder {
    public EventBatchBuilder(BuilderTag tag) {
        super(EventBatch.getDefaultInstance());
    }
}
