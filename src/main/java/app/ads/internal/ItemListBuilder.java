package app.ads.internal;

/** Builds {@link ItemList}s. */
public final class ItemListBuilder extends AbstractMessageBuilder<ItemList, ItemListBuilder> {
    public ItemListBuilder(Object unused) {
        super(ItemList.getDefaultInstance());
    }
}
