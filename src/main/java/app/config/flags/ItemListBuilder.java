package app.config.flags;

public final class ItemListBuilder extends MessageBuilder2<ItemListMessage2, ItemListBuilder> implements MessageOrBuilder {
    public ItemListBuilder(BuilderTag tag) {
        super(ItemListMessage2.getDefaultInstance());
    }

    private ItemListMessage2 edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final int getEventRuleCount() {
        return instance.getOtherCount();
    }

    public final OtherMessage getEventRule(int index) {
        return instance.getOther(index);
    }

    public final ItemListBuilder setEventRule(int index, OtherMessageBuilder builderForValue) {
        ItemListMessage2.setOther(edit(), index, builderForValue.build());
        return this;
    }

    public final int getPropertyRuleCount() {
        return instance.getItemCount();
    }

    public final ItemMessage getPropertyRule(int index) {
        return instance.getItem(index);
    }

    public final ItemListBuilder setPropertyRule(int index, ItemMessageBuilder builderForValue) {
        ItemListMessage2.setItem(edit(), index, builderForValue.build());
        return this;
    }
}
