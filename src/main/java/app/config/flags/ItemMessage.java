package app.config.flags;

/** An audience filter on a user property. */
public final class ItemMessage extends GeneratedMessage<ItemMessage, ItemMessageBuilder> implements MessageOrBuilder {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    private int filterId;
    private String propertyName = "";
    private FilterClause filter;
    private boolean dynamic;
    private boolean sequence;
    private boolean sessionScoped;
    private int bitField0;

    static {
        registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemMessageBuilder newBuilder() {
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
                return new ItemMessage();
            case 5:
                return new ItemMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setFilterId(ItemMessage message, int value) {
        message.bitField0 |= 1;
        message.filterId = value;
    }

    public static void clearFilterId(ItemMessage message) {
        message.bitField0 &= ~1;
        message.filterId = 0;
    }

    public final boolean hasFilterId() {
        return (bitField0 & 1) != 0;
    }

    public final int getFilterId() {
        return filterId;
    }

    public static void setPropertyName(ItemMessage message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.propertyName = value;
    }

    public static void clearPropertyName(ItemMessage message) {
        message.bitField0 &= ~2;
        message.propertyName = "";
    }

    public final boolean hasPropertyName() {
        return (bitField0 & 2) != 0;
    }

    public final String getPropertyName() {
        return propertyName;
    }

    public static void setFilter(ItemMessage message, FilterClause value) {
        value.getClass();
        message.bitField0 |= 4;
        message.filter = value;
    }

    public static void clearFilter(ItemMessage message) {
        message.bitField0 &= ~4;
        message.filter = null;
    }

    public final boolean hasFilter() {
        return (bitField0 & 4) != 0;
    }

    public final FilterClause getFilter() {
        return filter == null ? FilterClause.getDefaultInstance() : filter;
    }

    public static void setDynamic(ItemMessage message, boolean value) {
        message.bitField0 |= 8;
        message.dynamic = value;
    }

    public static void clearDynamic(ItemMessage message) {
        message.bitField0 &= ~8;
        message.dynamic = false;
    }

    public final boolean hasDynamic() {
        return (bitField0 & 8) != 0;
    }

    public final boolean isDynamic() {
        return dynamic;
    }

    public static void setSequence(ItemMessage message, boolean value) {
        message.bitField0 |= 16;
        message.sequence = value;
    }

    public static void clearSequence(ItemMessage message) {
        message.bitField0 &= ~16;
        message.sequence = false;
    }

    public final boolean hasSequence() {
        return (bitField0 & 16) != 0;
    }

    public final boolean isSequence() {
        return sequence;
    }

    public static void setSessionScoped(ItemMessage message, boolean value) {
        message.bitField0 |= 32;
        message.sessionScoped = value;
    }

    public static void clearSessionScoped(ItemMessage message) {
        message.bitField0 &= ~32;
        message.sessionScoped = false;
    }

    public final boolean hasSessionScoped() {
        return (bitField0 & 32) != 0;
    }

    public final boolean isSessionScoped() {
        return sessionScoped;
    }

    public final String getName() {
        return getPropertyName();
    }

    public final boolean hasIndex() {
        return hasFilterId();
    }

    public final int getIndex() {
        return getFilterId();
    }

    public final boolean hasFlag() {
        return hasSessionScoped();
    }

    public final boolean getFlag() {
        return isSessionScoped();
    }
}
