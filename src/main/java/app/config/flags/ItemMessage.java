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

    public final String getPropertyName() {
        return propertyName;
    }

    public final boolean hasFilter() {
        return (bitField0 & 4) != 0;
    }

    public final FilterClause getFilter() {
        return filter == null ? FilterClause.getDefaultInstance() : filter;
    }

    public final boolean isDynamic() {
        return dynamic;
    }

    public final boolean isSequence() {
        return sequence;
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
