package app.config.flags;

public final class ItemListBuilder extends MessageBuilder2<ItemListMessage2, ItemListBuilder> implements MessageOrBuilder {
    public ItemListBuilder(BuilderTag tag) {
        super(ItemListMessage2.getDefaultInstance());
    }
}
