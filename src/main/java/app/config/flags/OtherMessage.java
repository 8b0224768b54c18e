package app.config.flags;

import java.util.List;

/** An audience filter on an event: its name, parameter filters and count filter. */
public final class OtherMessage extends GeneratedMessage<OtherMessage, OtherMessageBuilder> implements MessageOrBuilder {
    private static final OtherMessage DEFAULT_INSTANCE = new OtherMessage();
    private int filterId;
    private String eventName = "";
    private ProtoList<FilterClause> filters = emptyProtoList();
    private TypeInfo eventCountFilter;
    private boolean dynamic;
    private boolean sequence;
    private boolean sessionScoped;
    private boolean active;
    private boolean usesEventTimestamp;
    private int bitField0;

    static {
        registerDefaultInstance(OtherMessage.class, DEFAULT_INSTANCE);
    }

    public static OtherMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OtherMessageBuilder newBuilder() {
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
                return new OtherMessage();
            case 5:
                return new OtherMessageBuilder(null);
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

    public static void setEventName(OtherMessage message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.eventName = value;
    }

    public final String getEventName() {
        return eventName;
    }

    public static void setFilters(OtherMessage message, int index, FilterClause value) {
        message.ensureFiltersIsMutable();
        message.filters.set(index, value);
    }

    private void ensureFiltersIsMutable() {
        if (!filters.isModifiable()) {
            filters = mutableCopy(filters);
        }
    }

    public final List<FilterClause> getFiltersList() {
        return filters;
    }

    public final int getFiltersCount() {
        return filters.size();
    }

    public final FilterClause getFilters(int index) {
        return filters.get(index);
    }

    public final boolean hasEventCountFilter() {
        return (bitField0 & 4) != 0;
    }

    public final TypeInfo getEventCountFilter() {
        return eventCountFilter == null ? TypeInfo.getDefaultInstance() : eventCountFilter;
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

    public final boolean isActive() {
        return active;
    }

    public final boolean isUsesEventTimestamp() {
        return usesEventTimestamp;
    }

    public final String getName() {
        return getEventName();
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

    public final boolean usesEventTimestamp() {
        return isUsesEventTimestamp();
    }
}
