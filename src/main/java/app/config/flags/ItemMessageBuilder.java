package app.config.flags;

public final class ItemMessageBuilder extends MessageBuilder2<ItemMessage, ItemMessageBuilder> implements MessageOrBuilder {
    public ItemMessageBuilder(BuilderTag tag) {
        super(ItemMessage.getDefaultInstance());
    }

    private ItemMessage edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final ItemMessageBuilder setPropertyName(String value) {
        ItemMessage.setPropertyName(edit(), value);
        return this;
    }

    public final String getName() {
        return instance.getPropertyName();
    }

    public final ItemMessageBuilder setName(String value) {
        return setPropertyName(value);
    }
}
