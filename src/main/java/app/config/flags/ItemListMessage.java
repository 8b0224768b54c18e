package app.config.flags;

import java.util.List;

/** The payload of a bundle: a list of user properties. */
public final class ItemListMessage extends GeneratedMessage<ItemListMessage, PayloadBuilder> implements MessageOrBuilder {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private ProtoList<ProtoItem> item = emptyProtoList();

    static {
        registerDefaultInstance(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PayloadBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ItemListMessage();
            case 5:
                return new PayloadBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void addItem(ItemListMessage message, ProtoItem value) {
        message.ensureItemIsMutable();
        message.item.add(value);
    }

    private void ensureItemIsMutable() {
        if (!item.isModifiable()) {
            item = mutableCopy(item);
        }
    }

    public final List<ProtoItem> getItemList() {
        return item;
    }

    public final int getItemCount() {
        return item.size();
    }

    public final ProtoItem getItem(int index) {
        return item.get(index);
    }

}
