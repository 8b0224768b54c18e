package app.config.flags;

import java.util.List;

import obfuse.NPStringFog;

public final class ItemListMessage2 extends GeneratedMessage<ItemListMessage2, ItemListBuilder> implements MessageOrBuilder {
    private int bitField0;

    private static final ItemListMessage2 DEFAULT_INSTANCE;

    private boolean flagOne;

    private boolean flagTwo;

    private ProtoList<ItemMessage> items = emptyProtoList();

    private ProtoList<OtherMessage> others = emptyProtoList();

    private int version;

    static {
        ItemListMessage2 itemListMessage2 = new ItemListMessage2();
        DEFAULT_INSTANCE = itemListMessage2;
        GeneratedMessage.registerDefaultInstance(ItemListMessage2.class, itemListMessage2);
    }

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setItem(ItemListMessage2 itemListMessage, int index, ItemMessage itemMessage) {
        itemMessage.getClass();
        ProtoList<ItemMessage> protoList = itemListMessage.items;
        if (!protoList.isModifiable()) {
            itemListMessage.items = GeneratedMessage.mutableCopy(protoList);
        }
        itemListMessage.items.set(index, itemMessage);
    }

    public static void setOther(ItemListMessage2 itemListMessage, int index, OtherMessage otherMessage) {
        otherMessage.getClass();
        ProtoList<OtherMessage> protoList = itemListMessage.others;
        if (!protoList.isModifiable()) {
            itemListMessage.others = GeneratedMessage.mutableCopy(protoList);
        }
        itemListMessage.others.set(index, otherMessage);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""), ItemMessage.class, NPStringFog.decode(""), OtherMessage.class, NPStringFog.decode(""), NPStringFog.decode("")};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objArr);
            case 3:
                return new ItemListMessage2();
            case 4:
                return new ItemListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List<ItemMessage> getItemList() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final ItemMessage getItem(int index) {
        return this.items.get(index);
    }

    public final List<OtherMessage> getOtherList() {
        return this.others;
    }

    public final int getOtherCount() {
        return this.others.size();
    }

    public final OtherMessage getOther(int index) {
        return this.others.get(index);
    }

    public final List<OtherMessage> getEventRuleList() {
        return getOtherList();
    }

    public final List<ItemMessage> getPropertyRuleList() {
        return getItemList();
    }
}
