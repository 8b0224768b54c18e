package app.config.flags;

public final class MessageResourceExtraBuilder extends MessageBuilder2<MessageResourceExtra, MessageResourceExtraBuilder> implements LiteMessageOrBuilder {
    public MessageResourceExtraBuilder(BuilderTag tag) {
        super(MessageResourceExtra.getDefaultInstance());
    }
}
