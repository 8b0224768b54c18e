package app.config.flags;

public final class MessageBuilder extends MessageBuilder2<ConfigMessage, MessageBuilder> implements MessageOrBuilder {
    public MessageBuilder(BuilderTag tag) {
        super(ConfigMessage.getDefaultInstance());
    }
}
