/*
 * Defines a message with two long lists (ids_, timestamps_) and two message lists
 * (MeasurementEvent and LongListMessage entries). The static helpers edit a given instance's
 * lists, first swapping any list that reports itself unmodifiable for a modifiable copy, so a list
 * that another instance may also hold is never written in place. Many getters are aliases that
 * expose the same four backing lists under different names. dynamicMethod supplies the base class
 * with the schema info, new instances, builders and the single default instance made in the static
 * block.
 */
package app.config.flags;

import java.util.List;

import obfuse.NPStringFog;

public final class BatchPayload extends GeneratedMessage<BatchPayload, BatchPayloadBuilder> implements ProtoMessageOrBuilder {
    private static final BatchPayload DEFAULT_INSTANCE;
    /**
     * All four lists start from values handed out by GeneratedMessage; the add and remove helpers
     * below check isModifiable before writing to them.
     */
    private LongList ids_ = GeneratedMessage.emptyLongList();
    private LongList timestamps_ = GeneratedMessage.emptyLongList();
    private ProtoList<MeasurementEvent> events_ = GeneratedMessage.emptyProtoList();
    private ProtoList<LongListMessage> items_ = GeneratedMessage.emptyProtoList();

    public final int getTimestampsCount() {
        return this.timestamps_.size();
    }

    public final List<MeasurementEvent> getEventsList() {
        return this.events_;
    }

    public final int getEventsCount() {
        return this.events_.size();
    }

    public final MeasurementEvent getEvents(final int n) {
        return this.events_.get(n);
    }

    public final List<LongListMessage> getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final LongListMessage getItems(final int n) {
        return this.items_.get(n);
    }

    /**
     * Asks the default instance for a builder and casts the result; the cast holds only if
     * createBuilder yields a BatchPayloadBuilder, the type dynamicMethod case 4 constructs.
     */
    public static BatchPayloadBuilder newBuilder() {
        return (BatchPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BatchPayload getDefaultInstance() {
        return BatchPayload.DEFAULT_INSTANCE;
    }

    /**
     * If ids_ reports it is not modifiable, it is replaced by a copy from copyLongList, and only
     * then does ByteInput.addAll append the given values, so the append always targets a list this
     * instance owns.
     */
    public static void addAllIds(BatchPayload batchPayload, Iterable ids) {
        LongList current = batchPayload.ids_;
        if(!current.isModifiable()) {
            batchPayload.ids_ = GeneratedMessage.copyLongList(current);
        }

        ByteInput.addAll(ids, batchPayload.ids_);
    }

    public static BatchPayload getDefault() {
        return BatchPayload.DEFAULT_INSTANCE;
    }

    /**
     * Assigns a new empty list instead of clearing in place, so a list obtained earlier from
     * getIdsList keeps its old contents.
     */
    public static void clearIds(BatchPayload batchPayload) {
        batchPayload.ids_ = GeneratedMessage.emptyLongList();
    }

    /**
     * Same check-copy-then-append sequence as addAllIds, applied to timestamps_.
     */
    public static void addAllTimestamps(BatchPayload batchPayload, Iterable timestamps) {
        LongList current = batchPayload.timestamps_;
        if(!current.isModifiable()) {
            batchPayload.timestamps_ = GeneratedMessage.copyLongList(current);
        }

        ByteInput.addAll(timestamps, batchPayload.timestamps_);
    }

    public static void clearTimestamps(BatchPayload batchPayload) {
        batchPayload.timestamps_ = GeneratedMessage.emptyLongList();
    }

    public static void addAllEvents(BatchPayload batchPayload, Iterable events) {
        batchPayload.ensureEventsIsMutable();
        ByteInput.addAll(events, batchPayload.events_);
    }

    /**
     * The copy step runs before removal so the list being shortened is modifiable; index is passed
     * to remove unchanged, with no bounds check here.
     */
    public static void removeEvent(BatchPayload batchPayload, int index) {
        batchPayload.ensureEventsIsMutable();
        batchPayload.events_.remove(index);
    }

    /**
     * Repeated calls are cheap: once events_ is a modifiable list the condition is false and no
     * further copy is made.
     */
    public final void ensureEventsIsMutable() {
        ProtoList<MeasurementEvent> events = this.events_;
        if(!events.isModifiable()) {
            this.events_ = GeneratedMessage.copyProtoList(events);
        }

    }

    public static void addAllItems(BatchPayload batchPayload, Iterable items) {
        batchPayload.ensureItemsIsMutable();
        ByteInput.addAll(items, batchPayload.items_);
    }

    public static void removeItem(BatchPayload batchPayload, int index) {
        batchPayload.ensureItemsIsMutable();
        batchPayload.items_.remove(index);
    }

    /**
     * Same guard as ensureEventsIsMutable, for items_; addAllItems and removeItem call it before
     * writing.
     */
    public final void ensureItemsIsMutable() {
        ProtoList<LongListMessage> items = this.items_;
        if(!items.isModifiable()) {
            this.items_ = GeneratedMessage.copyProtoList(items);
        }

    }

    /**
     * Each branch stores its result in object and breaks, except case 2, which returns its schema
     * info directly; method 2 (case 1) is unlisted and yields null.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Object object;
        // Dispatch on the 1-based method index.
        switch(method - 1) {
            case 0:
                object = Byte.valueOf((byte)1);
                break;
            case 2:
                // The class literals sit among the strings so the schema knows the element types
                // of the two message lists.
                Object[] objects = new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode(""),
                        MeasurementEvent.class, NPStringFog.decode(""), LongListMessage.class};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
            case 3:
                object = new BatchPayload();
                break;
            case 4:
                object = new BatchPayloadBuilder(null);
                break;
            case 5:
                object = DEFAULT_INSTANCE;
                break;
            default:
                object = null;
                break;
        }

        return object;
    }

    static {
        // The single default instance, returned by getDefaultInstance, getDefault and
        // dynamicMethod case 5, and the one newBuilder asks for a builder.
        DEFAULT_INSTANCE = new BatchPayload();
        GeneratedMessage.registerDefaultInstance(BatchPayload.class, DEFAULT_INSTANCE);
    }

    public final List<Long> getIdsList() {
        return this.ids_;
    }

    public final int getIdsCount() {
        return this.ids_.size();
    }

    public final List<Long> getTimestampsList() {
        return this.timestamps_;
    }

    /**
     * getResultsList and getResultsCount read ids_, so they always match getIdsList and
     * getIdsCount.
     */
    public final List<Long> getResultsList() {
        return this.ids_;
    }

    public final int getResultsCount() {
        return this.ids_.size();
    }

    /**
     * The status getters read timestamps_, the same list as getTimestampsList.
     */
    public final List<Long> getStatusList() {
        return this.timestamps_;
    }

    public final int getStatusCount() {
        return this.timestamps_.size();
    }

    /**
     * The dynamic-timestamp and event-values getters all read events_, the same list as
     * getEventsList.
     */
    public final List<MeasurementEvent> getDynamicTimestampList() {
        return this.events_;
    }

    public final int getDynamicTimestampCount() {
        return this.events_.size();
    }

    public final List<MeasurementEvent> getEventValuesList() {
        return this.events_;
    }

    public final int getEventValuesCount() {
        return this.events_.size();
    }

    /**
     * The sequence getters all read items_, the same list as getItemsList.
     */
    public final List<LongListMessage> getSequenceTimestampList() {
        return this.items_;
    }

    public final int getSequenceTimestampCount() {
        return this.items_.size();
    }

    public final List<LongListMessage> getSequenceValuesList() {
        return this.items_;
    }

    public final int getSequenceValuesCount() {
        return this.items_.size();
    }

    public final MeasurementEvent getEventValues(int index) {
        return this.events_.get(index);
    }

    public final LongListMessage getSequenceValues(int index) {
        return this.items_.get(index);
    }
}
