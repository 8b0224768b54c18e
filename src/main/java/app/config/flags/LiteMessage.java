package app.config.flags;

/** The name some messages use for {@link GeneratedMessage}. */
public abstract class LiteMessage<MessageType extends LiteMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>>
        extends GeneratedMessage<MessageType, BuilderType> {
}
