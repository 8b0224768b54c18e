package app.config.flags;

public final class LongListBuilder extends MessageBuilder2<LongListMessage, LongListBuilder> implements MessageOrBuilder {
    public LongListBuilder(BuilderTag tag) {
        super(LongListMessage.getDefaultInstance());
    }
}
