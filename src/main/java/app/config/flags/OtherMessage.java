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

    public static void setFilterId(OtherMessage message, int value) {
        message.bitField0 |= 1;
        message.filterId = value;
    }

    public static void clearFilterId(OtherMessage message) {
        message.bitField0 &= ~1;
        message.filterId = 0;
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

    public static void clearEventName(OtherMessage message) {
        message.bitField0 &= ~2;
        message.eventName = "";
    }

    public final boolean hasEventName() {
        return (bitField0 & 2) != 0;
    }

    public final String getEventName() {
        return eventName;
    }

    public static void addFilters(OtherMessage message, FilterClause value) {
        message.ensureFiltersIsMutable();
        message.filters.add(value);
    }

    public static void addAllFilters(OtherMessage message, Iterable<? extends FilterClause> values) {
        message.ensureFiltersIsMutable();
        addAll(values, message.filters);
    }

    public static void setFilters(OtherMessage message, int index, FilterClause value) {
        message.ensureFiltersIsMutable();
        message.filters.set(index, value);
    }

    public static void removeFilters(OtherMessage message, int index) {
        message.ensureFiltersIsMutable();
        message.filters.remove(index);
    }

    public static void clearFilters(OtherMessage message) {
        message.filters = emptyProtoList();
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

    public static void setEventCountFilter(OtherMessage message, TypeInfo value) {
        value.getClass();
        message.bitField0 |= 4;
        message.eventCountFilter = value;
    }

    public static void clearEventCountFilter(OtherMessage message) {
        message.bitField0 &= ~4;
        message.eventCountFilter = null;
    }

    public final boolean hasEventCountFilter() {
        return (bitField0 & 4) != 0;
    }

    public final TypeInfo getEventCountFilter() {
        return eventCountFilter == null ? TypeInfo.getDefaultInstance() : eventCountFilter;
    }

    public static void setDynamic(OtherMessage message, boolean value) {
        message.bitField0 |= 8;
        message.dynamic = value;
    }

    public static void clearDynamic(OtherMessage message) {
        message.bitField0 &= ~8;
        message.dynamic = false;
    }

    public final boolean hasDynamic() {
        return (bitField0 & 8) != 0;
    }

    public final boolean isDynamic() {
        return dynamic;
    }

    public static void setSequence(OtherMessage message, boolean value) {
        message.bitField0 |= 16;
        message.sequence = value;
    }

    public static void clearSequence(OtherMessage message) {
        message.bitField0 &= ~16;
        message.sequence = false;
    }

    public final boolean hasSequence() {
        return (bitField0 & 16) != 0;
    }

    public final boolean isSequence() {
        return sequence;
    }

    public static void setSessionScoped(OtherMessage message, boolean value) {
        message.bitField0 |= 32;
        message.sessionScoped = value;
    }

    public static void clearSessionScoped(OtherMessage message) {
        message.bitField0 &= ~32;
        message.sessionScoped = false;
    }

    public final boolean hasSessionScoped() {
        return (bitField0 & 32) != 0;
    }

    public final boolean isSessionScoped() {
        return sessionScoped;
    }

    public static void setActive(OtherMessage message, boolean value) {
        message.bitField0 |= 64;
        message.active = value;
    }

    public static void clearActive(OtherMessage message) {
        message.bitField0 &= ~64;
        message.active = false;
    }

    public final boolean hasActive() {
        return (bitField0 & 64) != 0;
    }

    public final boolean isActive() {
        return active;
    }

    public static void setUsesEventTimestamp(OtherMessage message, boolean value) {
        message.bitField0 |= 128;
        message.usesEventTimestamp = value;
    }

    public static void clearUsesEventTimestamp(OtherMessage message) {
        message.bitField0 &= ~128;
        message.usesEventTimestamp = false;
    }

    public final boolean hasUsesEventTimestamp() {
        return (bitField0 & 128) != 0;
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
