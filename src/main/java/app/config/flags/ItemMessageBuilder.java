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

    public final ItemMessageBuilder setFilterId(int value) {
        ItemMessage.setFilterId(edit(), value);
        return this;
    }

    public final ItemMessageBuilder clearFilterId() {
        ItemMessage.clearFilterId(edit());
        return this;
    }

    public final ItemMessageBuilder setPropertyName(String value) {
        ItemMessage.setPropertyName(edit(), value);
        return this;
    }

    public final ItemMessageBuilder clearPropertyName() {
        ItemMessage.clearPropertyName(edit());
        return this;
    }

    public final ItemMessageBuilder setFilter(FilterClause value) {
        ItemMessage.setFilter(edit(), value);
        return this;
    }

    public final ItemMessageBuilder clearFilter() {
        ItemMessage.clearFilter(edit());
        return this;
    }

    public final ItemMessageBuilder setDynamic(boolean value) {
        ItemMessage.setDynamic(edit(), value);
        return this;
    }

    public final ItemMessageBuilder clearDynamic() {
        ItemMessage.clearDynamic(edit());
        return this;
    }

    public final ItemMessageBuilder setSequence(boolean value) {
        ItemMessage.setSequence(edit(), value);
        return this;
    }

    public final ItemMessageBuilder clearSequence() {
        ItemMessage.clearSequence(edit());
        return this;
    }

    public final ItemMessageBuilder setSessionScoped(boolean value) {
        ItemMessage.setSessionScoped(edit(), value);
        return this;
    }

    public final ItemMessageBuilder clearSessionScoped() {
        ItemMessage.clearSessionScoped(edit());
        return this;
    }

    public final String getName() {
        return instance.getPropertyName();
    }

    public final ItemMessageBuilder setName(String value) {
        return setPropertyName(value);
    }
}
