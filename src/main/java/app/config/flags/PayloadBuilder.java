package app.config.flags;

import java.util.List;

public final class PayloadBuilder extends MessageBuilder2<ItemListMessage, PayloadBuilder> implements MessageOrBuilder {
    public PayloadBuilder(BuilderTag tag) {
        super(ItemListMessage.getDefaultInstance());
    }

    private ItemListMessage edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final PayloadBuilder addItem(ProtoItem value) {
        ItemListMessage.addItem(edit(), value);
        return this;
    }

    public final PayloadBuilder addItem(ProtoItemBuilder builderForValue) {
        return addItem(builderForValue.build());
    }

    public final PayloadBuilder addAllItem(Iterable<? extends ProtoItem> values) {
        ItemListMessage.addAllItem(edit(), values);
        return this;
    }

    public final PayloadBuilder setItem(int index, ProtoItem value) {
        ItemListMessage.setItem(edit(), index, value);
        return this;
    }

    public final PayloadBuilder removeItem(int index) {
        ItemListMessage.removeItem(edit(), index);
        return this;
    }

    public final PayloadBuilder clearItem() {
        ItemListMessage.clearItem(edit());
        return this;
    }

    public final List<ProtoItem> getItemList() {
        return instance.getItemList();
    }

}
