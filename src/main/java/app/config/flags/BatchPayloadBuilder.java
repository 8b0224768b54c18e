package app.config.flags;

public final class BatchPayloadBuilder extends MessageBuilder2<BatchPayload, BatchPayloadBuilder> implements ProtoMessageOrBuilder {
    public BatchPayloadBuilder(BuilderTag tag) {
        super(BatchPayload.getDefaultInstance());
    }
}
