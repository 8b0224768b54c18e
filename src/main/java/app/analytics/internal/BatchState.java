package app.analytics.internal;

import app.config.flags.ProtoEntry;
import app.config.flags.ProtoMessage;

import java.util.ArrayList;
import java.util.List;

/** The raw events read for one bundle: the bundle's header, the events and their row ids, up to the bundle's limits. */
public final class BatchState {
    public final AnalyticsService service;
    public final String appId;
    public ProtoMessage bundle;
    public List<ProtoEntry> events;
    public List<Long> rowIds;
    public long size;

    public BatchState(AnalyticsService service, String appId) {
        this.service = service;
        this.appId = appId;
    }

    /** Adds one event; returns false when the bundle is full, so that reading stops. */
    public final boolean addEntry(long rowId, ProtoEntry entry) {
        if (this.events == null) {
            this.events = new ArrayList<>();
            this.rowIds = new ArrayList<>();
        }
        int entrySize = entry.toByteArray().length;
        if (!this.events.isEmpty() && this.size + entrySize > Math.max(0, SettingsRegistry.maxPayloadSize.getValue(null))) {
            return false;
        }
        this.events.add(entry);
        this.rowIds.add(rowId);
        this.size += entrySize;
        return this.events.size() < Math.max(1, SettingsRegistry.maxBatchSize.getValue(null));
    }
}
