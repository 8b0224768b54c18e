package app.config.flags;

import java.util.List;

/**
 * The upload bundle: the app's identity and settings, its events ({@link ProtoEntry}), user properties
 * ({@link ProtoItem}), audience memberships ({@link ProtoTag}), codes and a payload. Its builder is
 * {@link MessageBuilder3}.
 */
public final class ProtoMessage extends GeneratedMessage<ProtoMessage, MessageBuilder3> implements MessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    /** Tag of the signature field, which this builder cannot set. */
    public static final int marker = 0;

    private String title = "";
    private String subtitle = "";
    private String description = "";
    private long startTime;
    private String url = "";
    private boolean enabled;
    private int limit;
    private long timestamp;
    private String label = "";
    private long duration;
    private long endTime;
    private int priority;
    private String source = "";
    private long deadline;
    private long interval;
    private String location = "";
    private long offset;
    private boolean visible;
    private String message = "";
    private int level;
    private long size;
    private long weight;
    private int flags;
    private String category = "";
    private long begin;
    private long finish;
    private String version = "";
    private String region = "";
    private String author = "";
    private String note = "";
    private String trace = "";
    private int status;
    private int kind;
    private String defaultLabel = "";
    private long defaultTimeout;
    private ProtoList<ProtoItem> items = emptyProtoList();
    private ProtoList<ProtoEntry> events = emptyProtoList();
    private ProtoList<ProtoTag> audiences = emptyProtoList();
    private IntList codes = IntList.EMPTY;
    private ItemListMessage payload;

    static {
        registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder3 newBuilder() {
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
                return new ProtoMessage();
            case 5:
                return new MessageBuilder3((BuilderTag) null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setTitle(ProtoMessage message, String value) {
        value.getClass();
        message.title = value;
    }

    public static void setSubtitle(ProtoMessage message, String value) {
        value.getClass();
        message.subtitle = value;
    }

    public static void setDescription(ProtoMessage message, String value) {
        value.getClass();
        message.description = value;
    }

    public static void setStartTime(ProtoMessage message, long value) {
        message.startTime = value;
    }

    public static void setUrl(ProtoMessage message, String value) {
        value.getClass();
        message.url = value;
    }

    public static void clearUrl(ProtoMessage message) {
        message.url = "";
    }

    public static void setEnabled(ProtoMessage message, boolean value) {
        message.enabled = value;
    }

    public static void clearEnabled(ProtoMessage message) {
        message.enabled = false;
    }

    public static void setLimit(ProtoMessage message, int value) {
        message.limit = value;
    }

    public static void setTimestamp(ProtoMessage message, long value) {
        message.timestamp = value;
    }

    public static void setLabel(ProtoMessage message, String value) {
        value.getClass();
        message.label = value;
    }

    public static void clearLabel(ProtoMessage message) {
        message.label = "";
    }

    public static void setDuration(ProtoMessage message, long value) {
        message.duration = value;
    }

    public static void setEndTime(ProtoMessage message, long value) {
        message.endTime = value;
    }

    public static void setPriority(ProtoMessage message, int value) {
        message.priority = value;
    }

    public static void setSource(ProtoMessage message, String value) {
        value.getClass();
        message.source = value;
    }

    public static void clearSource(ProtoMessage message) {
        message.source = "";
    }

    public static void setDeadline(ProtoMessage message, long value) {
        message.deadline = value;
    }

    public static void setInterval(ProtoMessage message, long value) {
        message.interval = value;
    }

    public static void clearInterval(ProtoMessage message) {
        message.interval = 0L;
    }

    public static void setLocation(ProtoMessage message, String value) {
        value.getClass();
        message.location = value;
    }

    public static void setOffset(ProtoMessage message, long value) {
        message.offset = value;
    }

    public static void setVisible(ProtoMessage message, boolean value) {
        message.visible = value;
    }

    public static void setMessage(ProtoMessage message, String value) {
        value.getClass();
        message.message = value;
    }

    public static void setLevel(ProtoMessage message, int value) {
        message.level = value;
    }

    public static void clearLevel(ProtoMessage message) {
        message.level = 0;
    }

    public static void setSize(ProtoMessage message, long value) {
        message.size = value;
    }

    public static void setWeight(ProtoMessage message, long value) {
        message.weight = value;
    }

    public static void clearWeight(ProtoMessage message) {
        message.weight = 0L;
    }

    public static void setFlags(ProtoMessage message, int value) {
        message.flags = value;
    }

    public static void setCategory(ProtoMessage message, String value) {
        value.getClass();
        message.category = value;
    }

    public static void setBegin(ProtoMessage message, long value) {
        message.begin = value;
    }

    public static void setFinish(ProtoMessage message, long value) {
        message.finish = value;
    }

    public static void setVersion(ProtoMessage message, String value) {
        value.getClass();
        message.version = value;
    }

    public static void setRegion(ProtoMessage message, String value) {
        value.getClass();
        message.region = value;
    }

    public static void setAuthor(ProtoMessage message, String value) {
        value.getClass();
        message.author = value;
    }

    public static void setNote(ProtoMessage message, String value) {
        value.getClass();
        message.note = value;
    }

    public static void setTrace(ProtoMessage message, String value) {
        value.getClass();
        message.trace = value;
    }

    public static void setStatus(ProtoMessage message, int value) {
        message.status = value;
    }

    public static void setKind(ProtoMessage message, int value) {
        message.kind = value;
    }

    public static void setDefaultLabel(ProtoMessage message, String value) {
        value.getClass();
        message.defaultLabel = value;
    }

    public static void setDefaultTimeout(ProtoMessage message, long value) {
        message.defaultTimeout = value;
    }

    public final String getName() {
        return title;
    }

    public final String getSource() {
        return source;
    }

    public final String getCategory() {
        return category;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getTimeout() {
        return defaultTimeout;
    }

    public final int getCount() {
        return events.size();
    }

    // user properties

    private void ensureItemsIsMutable() {
        if (!items.isModifiable()) {
            items = mutableCopy(items);
        }
    }

    public static void setItemAt(ProtoMessage message, int index, ProtoItem item) {
        item.getClass();
        message.ensureItemsIsMutable();
        message.items.set(index, item);
    }

    public static void setItem(ProtoMessage message, ProtoItem item) {
        item.getClass();
        message.ensureItemsIsMutable();
        message.items.add(item);
    }

    public static void setAllItems(ProtoMessage message, Iterable<? extends ProtoItem> items) {
        message.ensureItemsIsMutable();
        addAll(items, message.items);
    }

    public static void clearItems(ProtoMessage message) {
        message.items = emptyProtoList();
    }

    public final List<ProtoItem> getItemList() {
        return items;
    }

    public final ProtoItem getItem(int index) {
        return items.get(index);
    }

    // events

    private void ensureEventsIsMutable() {
        if (!events.isModifiable()) {
            events = mutableCopy(events);
        }
    }

    public static void setTagAt(ProtoMessage message, int index, ProtoEntry event) {
        event.getClass();
        message.ensureEventsIsMutable();
        message.events.set(index, event);
    }

    public static void addTag(ProtoMessage message, ProtoEntry event) {
        event.getClass();
        message.ensureEventsIsMutable();
        message.events.add(event);
    }

    public static void addAllEntries(ProtoMessage message, Iterable<? extends ProtoEntry> events) {
        message.ensureEventsIsMutable();
        addAll(events, message.events);
    }

    public static void removeEntry(ProtoMessage message, int index) {
        message.ensureEventsIsMutable();
        message.events.remove(index);
    }

    public static void clearEntries(ProtoMessage message) {
        message.events = emptyProtoList();
    }

    public final List<ProtoEntry> getTagList() {
        return events;
    }

    public final int getTagCount() {
        return events.size();
    }

    public final ProtoEntry getTag(int index) {
        return events.get(index);
    }

    // audience memberships, codes, payload

    public static void addAllTags(ProtoMessage message, Iterable<? extends ProtoTag> audiences) {
        if (!message.audiences.isModifiable()) {
            message.audiences = mutableCopy(message.audiences);
        }
        addAll(audiences, message.audiences);
    }

    public static void clearTags(ProtoMessage message) {
        message.audiences = emptyProtoList();
    }

    public final List<ProtoTag> getAudienceMembershipList() {
        return audiences;
    }

    public static void addAllCodes(ProtoMessage message, Iterable<? extends Integer> codes) {
        if (!message.codes.isModifiable()) {
            message.codes = message.codes.withCapacity(message.codes.size() + 10);
        }
        addAll(codes, message.codes);
    }

    public final List<Integer> getCodeList() {
        return codes;
    }

    public static void setPayload(ProtoMessage message, ItemListMessage payload) {
        payload.getClass();
        message.payload = payload;
    }

    public final ItemListMessage getPayload() {
        return payload == null ? ItemListMessage.getDefaultInstance() : payload;
    }
}
