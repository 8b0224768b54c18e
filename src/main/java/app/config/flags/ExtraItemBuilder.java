package app.config.flags;

public final class ExtraItemBuilder extends MessageBuilder2<ExtraItem, ExtraItemBuilder> implements LiteMessageOrBuilder {
    public ExtraItemBuilder(BuilderTag tag) {
        super(ExtraItem.getDefaultInstance());
    }
}
