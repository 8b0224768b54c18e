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

    public final List<ProtoItem> getItemList() {
        return instance.getItemList();
    }

}
