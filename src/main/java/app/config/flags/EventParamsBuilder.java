package app.config.flags;

public final class EventParamsBuilder extends MessageBuilder2<EventParams, EventParamsBuilder> implements MessageOrBuilder {
    public EventParamsBuilder(BuilderTag tag) {
        super(EventParams.getDefaultInstance());
    }
}
