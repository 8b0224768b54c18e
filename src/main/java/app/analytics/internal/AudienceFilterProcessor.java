/*
 * Evaluates one app's audience filters against a batch of events and user properties, merging the
 * per-audience results already stored in the measurement database with fresh evaluations.
 * evaluateFilters resets the instance fields on every call, and getFilterState and
 * isFilterResultSet read those same fields, so they only make sense during or after an
 * evaluateFilters call on this instance. Control runs in order: an optional reset write, loading
 * the stored results, seeding per-audience state from their bit sets, running event filters, then
 * user-property filters, dropping audiences with any failed filter, and finally building and
 * upserting each surviving audience's result.
 */
package app.analytics.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.collection.ArrayMap;

import app.availability.common.Preconditions;
import app.config.flags.BatchPayload;
import app.config.flags.BatchPayloadBuilder;
import app.config.flags.ByteInput;
import app.config.flags.ItemMessage;
import app.config.flags.LongListMessage;
import app.config.flags.MeasurementCompatHelper;
import app.config.flags.MeasurementConfigHelper;
import app.config.flags.MeasurementEvent;
import app.config.flags.OtherMessage;
import app.config.flags.ProtoEntry;
import app.config.flags.ProtoItem;
import app.config.flags.ProtoTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import obfuse.NPStringFog;

/**
 * Holds the state of a single evaluation pass in public fields rather than locals, because
 * evaluators and the helper methods below reach back into it through the this reference they are
 * given.
 */
public final class AudienceFilterProcessor extends InitializableComponent {

    /**
     * App being evaluated, set at the start of evaluateFilters and used for every database query
     * and settings lookup in the pass.
     */
    public String appId;
    /**
     * Audience ids with at least one failing filter; later filters for these ids are skipped, and
     * the ids are removed from the output at the end.
     */
    public Set<Integer> failedFilterIds;
    /**
     * Per-audience evaluation state keyed by audience id, seeded from stored results and grown
     * lazily by getFilterState.
     */
    public Map<Integer, AudienceFilterState> filterStates;
    /**
     * Event timestamp in milliseconds; it may be null, and then the timestamp refresh step is
     * skipped.
     */
    public Long eventTimestamp;
    /**
     * Bundle timestamp in milliseconds, used as the default refresh time unless a filter asks for
     * the event timestamp.
     */
    public Long defaultTimestamp;

    public AudienceFilterProcessor(AnalyticsService context) {
        super(context);
    }

    @Override
    public final boolean performInitialize() {
        return false;
    }

    /**
     * Requires a non-empty appId and non-null lists, while both timestamps may be null. Returns
     * one ProtoTag for each audience that has state and no failed filter, and upserts each result
     * into the database as a side effect. Database failures are logged and the pass continues with
     * empty or partial data.
     */
    public final List<ProtoTag> evaluateFilters(String appId, List<ProtoEntry> events, List<ProtoItem> userProperties,
            Long eventTimestamp, Long bundleTimestamp) {
        // The same column name is read when loading stored results and written when storing new
        // ones, so the two must stay in step.
        String resultsColumn = NPStringFog.decode("");
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(events);
        Preconditions.checkNotNull(userProperties);

        // A fresh set and map on each call keep earlier passes from leaking failed ids or states
        // into this one.
        this.appId = appId;
        this.failedFilterIds = new HashSet<>();
        this.filterStates = new ArrayMap<>();
        this.eventTimestamp = eventTimestamp;
        this.defaultTimestamp = bundleTimestamp;
        boolean resetRequested = false;
        // A single event whose name matches the fixed marker name is enough to request a reset,
        // and the scan stops at the first match.
        for (ProtoEntry event : events) {
            if (NPStringFog.decode("").equals(event.getName())) {
                resetRequested = true;
                break;
            }
        }
        MeasurementCompatHelper.ensureLoaded();
        // The timestamp refresh below needs both flags, so the active-filter query only runs when
        // both are enabled.
        boolean timeToLiveEnabled = locator.getSettings().isFlagEnabled(this.appId, SettingsRegistry.timeToLive);
        MeasurementCompatHelper.ensureLoaded();
        boolean persistEnabled = locator.getSettings().isFlagEnabled(this.appId, SettingsRegistry.offlineModeEnabled);
        // On reset, a zero is written to one column of this app's rows, and then the stored
        // results are filtered by the exclusion query below.
        if (resetRequested) {
            MeasurementDatabase resetDb = service.getMeasurementDatabase();
            String resetAppId = this.appId;
            resetDb.checkInitialized();
            resetDb.ensureOpen();
            Preconditions.checkNotEmpty(resetAppId);
            ContentValues values = new ContentValues();
            values.put(NPStringFog.decode(""), Integer.valueOf(0));
            try {
                SQLiteDatabase database = resetDb.getWritableDatabase();
                database.update(NPStringFog.decode(""), values, "", new String[]{resetAppId});
            } catch (SQLiteException sqlEx) {
                resetDb.locator.getLogger().getErrorLogger().logError(NPStringFog.decode(""),
                        AppLogger.wrapSensitive(resetAppId), sqlEx);
            }
        }

        // Event filters per audience, used to refresh the stored timestamps below
        Map<Integer, List<OtherMessage>> activeEventFilters = Collections.emptyMap();
        String parseErrorMessage = NPStringFog.decode("");
        String filterColumn = NPStringFog.decode("");
        // When either flag is off the map stays empty, and the refresh loop below is never reached
        // because it checks the same flags.
        if (persistEnabled && timeToLiveEnabled) {
            MeasurementDatabase filterDb = service.getMeasurementDatabase();
            String filterAppId = this.appId;
            Preconditions.checkNotEmpty(filterAppId);
            activeEventFilters = new ArrayMap<>();
            SQLiteDatabase database = filterDb.getWritableDatabase();
            Cursor cursor = null;
            try {
                cursor = database.query(NPStringFog.decode(""), new String[]{"", filterColumn}, "",
                        new String[]{filterAppId}, null, null, null);
                if (!cursor.moveToFirst()) {
                    activeEventFilters = Collections.emptyMap();
                } else {
                    do {
                        // Column 0 holds the audience id and column 1 the serialized filter.
                        byte[] blob = cursor.getBlob(1);
                        try {
                            OtherMessage filter = ProtoUtils.parseFromBytes(OtherMessage.newBuilder(), blob).build();
                            // Inactive filters are left out, so they never get their timestamps
                            // refreshed.
                            if (filter.isActive()) {
                                Integer audienceId = cursor.getInt(0);
                                List<OtherMessage> filters = activeEventFilters.get(audienceId);
                                if (filters == null) {
                                    filters = new ArrayList<>();
                                    activeEventFilters.put(audienceId, filters);
                                }
                                filters.add(filter);
                            }
                        } catch (IOException e) {
                            filterDb.locator.getLogger().getErrorLogger().logError(parseErrorMessage,
                                    AppLogger.wrapSensitive(filterAppId), e);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException sqlEx) {
                filterDb.locator.getLogger().getErrorLogger().logError("", AppLogger.wrapSensitive(filterAppId), sqlEx);
                // Any entries parsed before the SQL failure are thrown away rather than used in
                // part.
                activeEventFilters = Collections.emptyMap();
            } finally {
                // Closing in finally releases the cursor whether the query succeeded or threw.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        MeasurementDatabase resultDb = service.getMeasurementDatabase();
        String resultAppId = this.appId;
        resultDb.checkInitialized();
        resultDb.ensureOpen();
        Preconditions.checkNotEmpty(resultAppId);
        SQLiteDatabase resultDatabase = resultDb.getWritableDatabase();
        Cursor resultCursor = null;
        Map<Integer, BatchPayload> storedResults;
        try {
            resultCursor = resultDatabase.query(NPStringFog.decode(""), new String[]{"", resultsColumn}, "",
                    new String[]{resultAppId}, null, null, null);
            // With no rows, the flag chooses between an empty map and null, and both skip the
            // seeding block below.
            if (!resultCursor.moveToFirst()) {
                MeasurementConfigHelper.ensureLoaded();
                if (resultDb.locator.getSettings().isFlagEnabled(resultAppId, SettingsRegistry.emptyOnQueryFailure)) {
                    storedResults = Collections.emptyMap();
                } else {
                    storedResults = null;
                }
            } else {
                storedResults = new ArrayMap<>();
                do {
                    int audienceId = resultCursor.getInt(0);
                    byte[] blob = resultCursor.getBlob(1);
                    // A payload that fails to parse leaves that audience out of storedResults, so
                    // it starts with no stored bits.
                    try {
                        BatchPayload payload = ProtoUtils.parseFromBytes(BatchPayload.newBuilder(), blob).build();
                        storedResults.put(audienceId, payload);
                    } catch (IOException e) {
                        resultDb.locator.getLogger().getErrorLogger().logDebug(NPStringFog.decode(""),
                                AppLogger.wrapSensitive(resultAppId), audienceId, e);
                    }
                } while (resultCursor.moveToNext());
            }
        } catch (SQLiteException sqlEx) {
            resultDb.locator.getLogger().getErrorLogger().logError(NPStringFog.decode(""),
                    AppLogger.wrapSensitive(resultAppId), sqlEx);
            MeasurementConfigHelper.ensureLoaded();
            if (resultDb.locator.getSettings().isFlagEnabled(resultAppId, SettingsRegistry.emptyOnQueryFailure)) {
                storedResults = Collections.emptyMap();
            } else {
                storedResults = null;
            }
        } finally {
            if (resultCursor != null) {
                resultCursor.close();
            }
        }

        MeasurementConfigHelper.ensureLoaded();
        // Seeding only runs when there is at least one stored result. With the flag on,
        // storedResults is never null, because each branch above picks the empty map.
        if ((locator.getSettings().isFlagEnabled(this.appId, SettingsRegistry.emptyOnQueryFailure) || storedResults != null)
                && !storedResults.isEmpty()) {
            // The ids are copied before any reset filtering, so an audience removed from
            // currentResults below still gets a state, though with empty masks.
            Set<Integer> storedAudienceIds = new HashSet<>(storedResults.keySet());
            Map<Integer, BatchPayload> currentResults;
            // The reset path rebuilds the map without the bits and values of filters named by the
            // exclusion query.
            if (resetRequested) {
                String excludeAppId = this.appId;
                Preconditions.checkNotEmpty(excludeAppId);
                Preconditions.checkNotNull(storedResults);
                currentResults = new ArrayMap<>();
                if (!storedResults.isEmpty()) {
                    MeasurementDatabase excludeDb = service.getMeasurementDatabase();
                    excludeDb.checkInitialized();
                    excludeDb.ensureOpen();
                    Preconditions.checkNotEmpty(excludeAppId);
                    Map<Integer, List<Integer>> excludedFilters = new ArrayMap<>();
                    SQLiteDatabase excludeDatabase = excludeDb.getWritableDatabase();
                    Cursor excludeCursor = null;
                    try {
                        // The app id is bound twice for the two placeholders. Column 0 is the
                        // audience id and column 1 a filter id to exclude.
                        excludeCursor = excludeDatabase.rawQuery(NPStringFog.decode(""),
                                new String[]{excludeAppId, excludeAppId});
                        if (excludeCursor.moveToFirst()) {
                            do {
                                Integer audienceId = excludeCursor.getInt(0);
                                List<Integer> filterIds = excludedFilters.get(audienceId);
                                if (filterIds == null) {
                                    filterIds = new ArrayList<>();
                                    excludedFilters.put(audienceId, filterIds);
                                }
                                filterIds.add(Integer.valueOf(excludeCursor.getInt(1)));
                            } while (excludeCursor.moveToNext());
                        } else {
                            // No rows means nothing is excluded, and every stored result is copied
                            // through unchanged.
                            excludedFilters = Collections.emptyMap();
                        }
                    } catch (SQLiteException sqlEx) {
                        excludeDb.locator.getLogger().getErrorLogger().logError(NPStringFog.decode(""),
                                AppLogger.wrapSensitive(excludeAppId), sqlEx);
                        MeasurementConfigHelper.ensureLoaded();
                        if (excludeDb.locator.getSettings().isFlagEnabled(excludeAppId, SettingsRegistry.emptyOnQueryFailure)) {
                            excludedFilters = Collections.emptyMap();
                        } else {
                            // A null map is treated at the lookup below the same as having no
                            // exclusions.
                            excludedFilters = null;
                        }
                    } finally {
                        if (excludeCursor != null) {
                            excludeCursor.close();
                        }
                    }
                    // Clear the cached bits of excluded filters
                    for (Integer key : storedResults.keySet()) {
                        int audienceId = key;
                        Integer boxedAudienceId = audienceId;
                        BatchPayload audienceConfig = storedResults.get(boxedAudienceId);
                        List<Integer> excluded = excludedFilters == null ? null : excludedFilters.get(boxedAudienceId);
                        if (excluded != null && !excluded.isEmpty()) {
                            // If clearing leaves the results list empty, the audience is not put
                            // into currentResults at all. The seeding loop then sees null for it
                            // and builds empty masks.
                            List<Long> results = service.getProtoUtils().clearBits(audienceConfig.getResultsList(), excluded);
                            if (!results.isEmpty()) {
                                BatchPayloadBuilder builder = audienceConfig.toBuilder();
                                builder.clearResults();
                                builder.addAllResults(results);
                                // Status bits are cleared for the same filter ids so that results
                                // and status stay aligned bit for bit.
                                List<Long> status = service.getProtoUtils().clearBits(audienceConfig.getStatusList(), excluded);
                                builder.clearStatus();
                                builder.addAllStatus(status);
                                // Removing from the end keeps the earlier indices valid. Walking
                                // forward would skip the element that moves into a removed slot.
                                for (int i = audienceConfig.getEventValuesCount() - 1; i >= 0; i--) {
                                    if (excluded.contains(audienceConfig.getEventValues(i).getIndex())) {
                                        builder.removeEventValues(i);
                                    }
                                }
                                for (int i = audienceConfig.getSequenceValuesCount() - 1; i >= 0; i--) {
                                    if (excluded.contains(audienceConfig.getSequenceValues(i).getIndex())) {
                                        builder.removeSequenceValues(i);
                                    }
                                }
                                currentResults.put(audienceId, (BatchPayload) builder.build());
                            }
                        } else {
                            currentResults.put(boxedAudienceId, audienceConfig);
                        }
                    }
                }
            } else {
                // Without a reset the stored map is used as it is. No copy is made, because
                // nothing below changes it.
                currentResults = storedResults;
            }
            for (Integer key : storedAudienceIds) {
                int audienceId = key;
                BatchPayload audienceConfig = currentResults.get(audienceId);
                // filterMask gets the stored result bits and stickyMask gets the status bits, but
                // only for indices whose status bit is set.
                BitSet filterMask = new BitSet();
                BitSet stickyMask = new BitSet();
                Map<Integer, Long> stickyValues = new ArrayMap<>();
                // Maps filter index to its stored timestamp, or to null when the entry has none.
                // Entries without an index are ignored.
                if (audienceConfig != null && audienceConfig.getEventValuesCount() != 0) {
                    for (MeasurementEvent eventConfig : audienceConfig.getEventValuesList()) {
                        if (eventConfig.hasIndex()) {
                            stickyValues.put(eventConfig.getIndex(),
                                    eventConfig.hasTimestamp() ? Long.valueOf(eventConfig.getTimestamp()) : null);
                        }
                    }
                }
                // Only the last timestamp of each list is kept. For example, timestamps [10, 20,
                // 30] for index 4 give 4→30, and an empty list adds nothing.
                Map<Integer, Long> frequencyCaps = new ArrayMap<>();
                if (audienceConfig != null && audienceConfig.getSequenceValuesCount() != 0) {
                    for (LongListMessage eventStats : audienceConfig.getSequenceValuesList()) {
                        if (eventStats.hasIndex() && eventStats.getTimestampsCount() > 0) {
                            frequencyCaps.put(eventStats.getIndex(),
                                    eventStats.getTimestamps(eventStats.getTimestampsCount() - 1));
                        }
                    }
                }
                if (audienceConfig != null) {
                    // Each status long holds 64 bits, so two longs cover indices 0 to 127. A
                    // status-and-result bit sets both masks and keeps its value. A status bit
                    // without a result bit sets only stickyMask and drops the value. A clear
                    // status bit drops the value too. Values at indices past the status range are
                    // never visited and stay.
                    for (int filterIndex = 0; filterIndex < audienceConfig.getStatusCount() * 64; filterIndex++) {
                        if (ProtoUtils.isBitSet(audienceConfig.getStatusList(), filterIndex)) {
                            locator.getLogger().getVerboseLogger().logError(NPStringFog.decode(""),
                                    Integer.valueOf(audienceId), Integer.valueOf(filterIndex));
                            stickyMask.set(filterIndex);
                            if (ProtoUtils.isBitSet(audienceConfig.getResultsList(), filterIndex)) {
                                filterMask.set(filterIndex);
                                continue;
                            }
                        }
                        stickyValues.remove(Integer.valueOf(filterIndex));
                    }
                }
                // The state gets the payload straight from storedResults, while the masks above
                // came from the possibly reset-filtered currentResults.
                BatchPayload audienceConfig2 = storedResults.get(audienceId);
                if (persistEnabled && timeToLiveEnabled) {
                    List<OtherMessage> filters = activeEventFilters.get(audienceId);
                    // The refresh needs the active filters and both timestamps, since either one
                    // may be picked below.
                    if (filters != null && this.defaultTimestamp != null && this.eventTimestamp != null) {
                        for (OtherMessage filter : filters) {
                            int filterId = filter.getFilterId();
                            // Milliseconds become whole seconds. For example, 1700000000123
                            // becomes 1700000000.
                            long currentTimeSeconds = this.defaultTimestamp / 1000L;
                            if (filter.usesEventTimestamp()) {
                                currentTimeSeconds = this.eventTimestamp / 1000L;
                            }
                            // Only keys that already survived seeding are overwritten, and no new
                            // entries are added here.
                            if (stickyValues.containsKey(filterId)) {
                                stickyValues.put(filterId, currentTimeSeconds);
                            }
                            if (frequencyCaps.containsKey(filterId)) {
                                frequencyCaps.put(filterId, currentTimeSeconds);
                            }
                        }
                    }
                }
                AudienceFilterState state = new AudienceFilterState(this, this.appId, audienceConfig2, filterMask,
                        stickyMask, stickyValues, frequencyCaps, null);
                this.filterStates.put(audienceId, state);
            }
        }

        String skippedFilterMessage = NPStringFog.decode("");
        // Event phase: each event is resolved through the bundle cache, counted, and then checked
        // against the filters registered for its resolved name.
        if (!events.isEmpty()) {
            BundleCache bundleCache = new BundleCache(this, null);
            Map<String, Map<Integer, List<OtherMessage>>> aggregatedCappedVolumes = new ArrayMap<>();
            for (ProtoEntry event : events) {
                // A null from the cache means the event is skipped entirely: no count is written
                // and no filters run.
                ProtoEntry eventStore = bundleCache.resolveBundle(this.appId, event);
                if (eventStore != null) {
                    MeasurementDatabase recordDb = service.getMeasurementDatabase();
                    String recordAppId = this.appId;
                    String resolvedName = eventStore.getName();
                    // The record is looked up by the original event name, while the filter lookup
                    // below uses the resolved name.
                    AppSessionRecord existingRecord = recordDb.getAppRecord(recordAppId, event.getName());
                    AppSessionRecord appRecord;
                    if (existingRecord == null) {
                        recordDb.locator.getLogger().getWarnLogger().logError(NPStringFog.decode(""),
                                AppLogger.wrapSensitive(recordAppId),
                                recordDb.locator.getNameHelper().formatEventName(resolvedName));
                        // A first sighting starts all three counters at 1 and takes the event's
                        // own timestamp.
                        appRecord = new AppSessionRecord(recordAppId, event.getName(), 1L, 1L, 1L, event.getTimestamp(),
                                0L, null, null, null, null);
                    } else {
                        appRecord = new AppSessionRecord(existingRecord.appId, existingRecord.name,
                                existingRecord.count + 1L, existingRecord.bundleCount + 1L,
                                existingRecord.sessionCount + 1L, existingRecord.timestamp,
                                existingRecord.bundledTimestamp, existingRecord.bundledDay,
                                existingRecord.sampledEventId, existingRecord.sampleRate,
                                existingRecord.sampleExempt);
                    }
                    // The record is written before filters run, and eventsForBundle is its
                    // incremented count. For example, a stored count of 4 means the filters see 5.
                    service.getMeasurementDatabase().insertAppRecord(appRecord);
                    long eventsForBundle = appRecord.count;
                    String eventName = eventStore.getName();
                    // Filters are cached per resolved name for this call, so repeated events with
                    // the same name query the database once.
                    Map<Integer, List<OtherMessage>> eventFilters = aggregatedCappedVolumes.get(eventName);
                    if (eventFilters == null) {
                        MeasurementDatabase eventDb = service.getMeasurementDatabase();
                        String eventAppId = this.appId;
                        eventDb.checkInitialized();
                        eventDb.ensureOpen();
                        Preconditions.checkNotEmpty(eventAppId);
                        Preconditions.checkNotEmpty(eventName);
                        eventFilters = new ArrayMap<>();
                        SQLiteDatabase database = eventDb.getWritableDatabase();
                        Cursor cursor = null;
                        try {
                            cursor = database.query(NPStringFog.decode(""), new String[]{"", filterColumn}, "",
                                    new String[]{eventAppId, eventName}, null, null, null);
                            if (!cursor.moveToFirst()) {
                                eventFilters = Collections.emptyMap();
                            } else {
                                do {
                                    byte[] blob = cursor.getBlob(1);
                                    try {
                                        OtherMessage filter = ProtoUtils.parseFromBytes(OtherMessage.newBuilder(), blob).build();
                                        Integer audienceId = cursor.getInt(0);
                                        List<OtherMessage> filters = eventFilters.get(audienceId);
                                        if (filters == null) {
                                            filters = new ArrayList<>();
                                            eventFilters.put(audienceId, filters);
                                        }
                                        filters.add(filter);
                                    } catch (IOException e) {
                                        eventDb.locator.getLogger().getErrorLogger().logError(parseErrorMessage,
                                                AppLogger.wrapSensitive(eventAppId), e);
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException sqlEx) {
                            // The query error is logged, and the flag then decides whether the
                            // result is an empty map or null.
                            eventDb.locator.getLogger().getErrorLogger().logError("",
                                    AppLogger.wrapSensitive(eventAppId), sqlEx);
                            MeasurementConfigHelper.ensureLoaded();
                            if (eventDb.locator.getSettings().isFlagEnabled(eventAppId, SettingsRegistry.emptyOnQueryFailure)) {
                                eventFilters = Collections.emptyMap();
                            } else {
                                eventFilters = null;
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        MeasurementConfigHelper.ensureLoaded();
                        // Null is replaced by an empty map, so after this step the cached map is
                        // never null. With the flag on, the catch has already chosen the empty
                        // map.
                        if (!locator.getSettings().isFlagEnabled(this.appId, SettingsRegistry.emptyOnQueryFailure)
                                && eventFilters == null) {
                            eventFilters = new ArrayMap<>();
                        }
                        aggregatedCappedVolumes.put(eventName, eventFilters);
                    }
                    for (Integer key : eventFilters.keySet()) {
                        int audienceId = key;
                        Integer boxedAudienceId = audienceId;
                        // An audience that has already failed is skipped with a verbose log, so
                        // later events cannot revive it.
                        if (this.failedFilterIds.contains(boxedAudienceId)) {
                            locator.getLogger().getVerboseLogger().logInfo(skippedFilterMessage, boxedAudienceId);
                            continue;
                        }
                        boolean passFilter = true;
                        // Every filter of the audience must pass. The first failure marks the
                        // audience failed and stops its loop, and each passing evaluator is
                        // attached to the audience's state, which is created on demand.
                        for (OtherMessage filter : eventFilters.get(boxedAudienceId)) {
                            AudienceEventFilterEvaluator evaluator = new AudienceEventFilterEvaluator(this, this.appId,
                                    audienceId, filter);
                            passFilter = evaluator.evaluate(this.eventTimestamp, this.defaultTimestamp, eventStore,
                                    eventsForBundle, appRecord, isFilterResultSet(audienceId, filter.getFilterId()));
                            if (!passFilter) {
                                this.failedFilterIds.add(audienceId);
                                break;
                            }
                            getFilterState(audienceId).addEvaluator(evaluator);
                        }
                        if (!passFilter) {
                            this.failedFilterIds.add(audienceId);
                        }
                    }
                }
            }
        }

        // The user-property phase repeats the event pattern: filters are cached per property name,
        // already-failed audiences are skipped, and the first failing filter stops the audience.
        if (!userProperties.isEmpty()) {
            Map<String, Map<Integer, List<ItemMessage>>> userFilters = new ArrayMap<>();
            for (ProtoItem item : userProperties) {
                String propertyName = item.getName();
                Map<Integer, List<ItemMessage>> propertyFilters = userFilters.get(propertyName);
                if (propertyFilters == null) {
                    MeasurementDatabase propertyDb = service.getMeasurementDatabase();
                    String propertyAppId = this.appId;
                    propertyDb.checkInitialized();
                    propertyDb.ensureOpen();
                    Preconditions.checkNotEmpty(propertyAppId);
                    Preconditions.checkNotEmpty(propertyName);
                    propertyFilters = new ArrayMap<>();
                    SQLiteDatabase database = propertyDb.getWritableDatabase();
                    Cursor cursor = null;
                    try {
                        cursor = database.query(NPStringFog.decode(""), new String[]{"", filterColumn}, "",
                                new String[]{propertyAppId, propertyName}, null, null, null);
                        if (!cursor.moveToFirst()) {
                            propertyFilters = Collections.emptyMap();
                        } else {
                            do {
                                byte[] blob = cursor.getBlob(1);
                                try {
                                    ItemMessage filter = ProtoUtils.parseFromBytes(ItemMessage.newBuilder(), blob).build();
                                    Integer audienceId = cursor.getInt(0);
                                    List<ItemMessage> filters = propertyFilters.get(audienceId);
                                    if (filters == null) {
                                        filters = new ArrayList<>();
                                        propertyFilters.put(audienceId, filters);
                                    }
                                    filters.add(filter);
                                } catch (IOException e) {
                                    // Unlike the event phase, parse errors here are logged with
                                    // their own message rather than the shared parseErrorMessage.
                                    propertyDb.locator.getLogger().getErrorLogger().logError(NPStringFog.decode(""),
                                            AppLogger.wrapSensitive(propertyAppId), e);
                                }
                            } while (cursor.moveToNext());
                        }
                    } catch (SQLiteException sqlEx) {
                        propertyDb.locator.getLogger().getErrorLogger().logError("",
                                AppLogger.wrapSensitive(propertyAppId), sqlEx);
                        MeasurementConfigHelper.ensureLoaded();
                        if (propertyDb.locator.getSettings().isFlagEnabled(propertyAppId, SettingsRegistry.emptyOnQueryFailure)) {
                            propertyFilters = Collections.emptyMap();
                        } else {
                            propertyFilters = null;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    MeasurementConfigHelper.ensureLoaded();
                    if (!locator.getSettings().isFlagEnabled(this.appId, SettingsRegistry.emptyOnQueryFailure)
                            && propertyFilters == null) {
                        propertyFilters = new ArrayMap<>();
                    }
                    userFilters.put(propertyName, propertyFilters);
                }
                for (Integer key : propertyFilters.keySet()) {
                    int audienceId = key;
                    Integer boxedAudienceId = audienceId;
                    if (this.failedFilterIds.contains(boxedAudienceId)) {
                        locator.getLogger().getVerboseLogger().logInfo(skippedFilterMessage, boxedAudienceId);
                        continue;
                    }
                    boolean passFilter = true;
                    for (ItemMessage itemFilter : propertyFilters.get(boxedAudienceId)) {
                        // Describing the filter only happens when verbose logging is on, so that
                        // cost is not paid otherwise.
                        if (Log.isLoggable(locator.getLogger().getLogTag(), Log.VERBOSE)) {
                            locator.getLogger().getVerboseLogger().logDebug(NPStringFog.decode(""),
                                    Integer.valueOf(audienceId),
                                    itemFilter.hasFilterId() ? Integer.valueOf(itemFilter.getFilterId()) : null,
                                    locator.getNameHelper().formatUserPropertyName(itemFilter.getName()));
                            locator.getLogger().getVerboseLogger().logInfo(NPStringFog.decode(""),
                                    service.getProtoUtils().describeAudienceProperty(itemFilter));
                        }
                        // A filter with no id, or an id above 256, fails the whole audience
                        // without being evaluated. For example, 256 is evaluated and 257 fails.
                        if (!itemFilter.hasFilterId() || itemFilter.getFilterId() > 256) {
                            locator.getLogger().getWarnLogger().logError(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(this.appId),
                                    String.valueOf(itemFilter.hasFilterId() ? Integer.valueOf(itemFilter.getFilterId()) : null));
                            passFilter = false;
                            break;
                        }
                        UserFilterEvaluator evaluator = new UserFilterEvaluator(this, this.appId, audienceId, itemFilter);
                        passFilter = evaluator.evaluate(this.eventTimestamp, this.defaultTimestamp, item,
                                isFilterResultSet(audienceId, itemFilter.getFilterId()));
                        if (!passFilter) {
                            this.failedFilterIds.add(audienceId);
                            break;
                        }
                        getFilterState(audienceId).addEvaluator(evaluator);
                    }
                    if (!passFilter) {
                        this.failedFilterIds.add(audienceId);
                    }
                }
            }
        }

        // Output phase: each surviving state is built into a tag, collected, and upserted.
        List<ProtoTag> results = new ArrayList<>();
        // keySet() is a view, so this also drops the failed filters from filterStates
        Set<Integer> allFilterIds = this.filterStates.keySet();
        allFilterIds.removeAll(this.failedFilterIds);
        for (Integer key : allFilterIds) {
            int audienceId = key;
            Integer boxedAudienceId = audienceId;
            // Every id left in the view has a state, so get never returns null here.
            ProtoTag result = this.filterStates.get(boxedAudienceId).build(audienceId);
            results.add(result);
            MeasurementDatabase storeDb = service.getMeasurementDatabase();
            String storeAppId = this.appId;
            // The result payload is serialized to bytes and stored under resultsColumn, the same
            // column the load step above reads.
            ByteInput payload = result.getPayload();
            storeDb.checkInitialized();
            storeDb.ensureOpen();
            Preconditions.checkNotEmpty(storeAppId);
            Preconditions.checkNotNull(payload);
            byte[] payloadBytes = payload.toByteArray();
            ContentValues values = new ContentValues();
            values.put(NPStringFog.decode(""), storeAppId);
            values.put("", boxedAudienceId);
            values.put(resultsColumn, payloadBytes);
            try {
                // CONFLICT_REPLACE overwrites an existing row for the same key.
                // insertWithOnConflict returns -1 on failure, which is logged, and the loop moves
                // on to the next audience.
                if (storeDb.getWritableDatabase().insertWithOnConflict(NPStringFog.decode(""), null, values,
                        SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                    storeDb.locator.getLogger().getErrorLogger().logInfo(NPStringFog.decode(""),
                            AppLogger.wrapSensitive(storeAppId));
                }
            } catch (SQLiteException sqlEx) {
                // An SQL exception on one audience is logged and does not stop the rest from being
                // stored.
                storeDb.locator.getLogger().getErrorLogger().logError(NPStringFog.decode(""),
                        AppLogger.wrapSensitive(storeAppId), sqlEx);
            }
        }
        return results;
    }

    /**
     * Same as evaluate: both pass straight through to evaluateFilters, with the primitive longs
     * boxed into the nullable timestamp parameters.
     */
    public final List<ProtoTag> buildResults(String appId, List<ProtoEntry> events, List<ProtoItem> userProperties, long start, long end) {
        return evaluateFilters(appId, events, userProperties, start, end);
    }

    public final List<ProtoTag> evaluate(String appId, List<ProtoEntry> events, List<ProtoItem> userProperties, long start, long end) {
        return evaluateFilters(appId, events, userProperties, start, end);
    }

    /**
     * Returns the existing state for the key, or creates and stores one built without stored
     * results, so evaluators always have a state to attach to.
     */
    public final AudienceFilterState getFilterState(int filterId) {
        Integer key = filterId;
        if (filterStates.containsKey(key)) {
            return filterStates.get(key);
        }
        AudienceFilterState result = new AudienceFilterState(this, appId, null);
        filterStates.put(key, result);
        return result;
    }

    /**
     * The first argument is the filterStates key, and callers pass the audience id. The method
     * returns false when no state exists, and otherwise reads the bit at bitIndex from that
     * state's result bits.
     */
    public final boolean isFilterResultSet(int filterId, int bitIndex) {
        Integer key = filterId;
        if (filterStates.get(key) == null) {
            return false;
        }
        return AudienceFilterState.getResultBits(filterStates.get(key)).get(bitIndex);
    }
}
