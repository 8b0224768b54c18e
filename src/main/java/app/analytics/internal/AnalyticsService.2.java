package app.analytics.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import app.availability.common.Preconditions;
import app.sdk.mobile.services.shared.proto.BundleMessage;
import app.sdk.mobile.services.shared.proto.BundleMessageBuilder;
import app.sdk.mobile.services.shared.proto.ConfigMessage;
import app.sdk.mobile.services.shared.proto.EventMessage;
import app.sdk.mobile.services.shared.proto.EventMessageBuilder;
import app.config.flags.EventParam;
import app.config.flags.EventParamBuilder;
import app.sdk.mobile.services.shared.proto.MessageBuilder;
import app.sdk.mobile.services.shared.proto.ProtoFlags;
import app.sdk.mobile.services.shared.proto.UserPropertyMessage;
import app.sdk.mobile.services.shared.proto.UserPropertyMessageBuilder;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

public final class AnalyticsService implements AnalyticsComponent2 {
    public ListenerRegistry listenerRegistry;
    public ConfigLoader logSampler;
    public TelemetryHelper telemetryHelper;
    public List<Runnable> eventLogger;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public List<Long> lotteryGroupIds;
    public final AppListener eventHelper = new AppEventListener(this);
    public final AppMeasurementManager dataContext;
    public long lastTimestamp;
    public final ProtoUtils eventBuilder;
    public final EventStorage parentContext;
    public final Map<String, CacheEntry> internalCache;

    /**
     * Reads the stored events into one bundle, filters, merges and samples them,
     * then stores the bundle and deletes the processed rows in one transaction.
     * Returns false when there were no events to process.
     */
    public final boolean preprocessEvents(String appId, long endTime) {
        String copiedParamName = NPStringFog.decode("");
        String replacementEventName = NPStringFog.decode("");
        getDatabase().beginTransaction();
        try {
            EventBatchCollector collector = new EventBatchCollector(this, null);
            getDatabase().queryEvents(null, endTime, lastTimestamp, collector);
            List<EventMessage> collected = collector.events;
            if (collected == null || collected.isEmpty()) {
                getDatabase().setTransactionSuccessful();
                return false;
            }
            BundleMessageBuilder bundle = collector.bundle.toBuilder();
            bundle.clearEvents();
            boolean aggregateValues = this.dataContext.getConfig()
                    .isEnabled(collector.bundle.getAppId(), SettingsRegistry.debugModeEnabled);
            EventMessageBuilder pendingPrimary = null;
            EventMessageBuilder pendingSecondary = null;
            int pendingSecondaryIndex = -1;
            int pendingPrimaryIndex = -1;
            long accumulatedValue = 0L;
            int bundledCount = 0;
            int withinEventLimit = 0;
            String markerParamName = NPStringFog.decode("");
            String primaryEventName = NPStringFog.decode("");

            for (int index = 0; index < collector.events.size(); index++) {
                EventMessageBuilder event = collector.events.get(index).toBuilder();
                String exemptName = NPStringFog.decode("");
                if (getUserAttributeStore().isSpecialEvent(collector.bundle.getAppId(), event.getName())) {
                    this.dataContext.getLogger().getWarnLogger()
                            .logWithTwoArgs(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(collector.bundle.getAppId()),
                                    this.dataContext.getDataHelper().getDisplayName(event.getName()));
                    if (!getUserAttributeStore().isFlagged(collector.bundle.getAppId())
                            && !getUserAttributeStore().isBlocked(collector.bundle.getAppId())
                            && !exemptName.equals(event.getName())) {
                        this.dataContext.getUtils().recordEvent(eventHelper, collector.bundle.getAppId(), 11,
                                NPStringFog.decode(""), event.getName(), 0);
                    }
                    continue;
                }

                ProtoFlags.init();
                if (this.dataContext.getConfig().isEnabled(collector.bundle.getAppId(), SettingsRegistry.eventRenameEnabled)
                        && event.getName().equals(EventNameMapper.map(replacementEventName))) {
                    event.setName(replacementEventName);
                    this.dataContext.getLogger().getVerboseLogger()
                            .log(NPStringFog.decode(""));
                    // 5 is the WARN log level
                    if (Log.isLoggable(this.dataContext.getLogger().getLogTag(), 5)) {
                        for (int p = 0; p < event.getParamCount(); p++) {
                            if (NPStringFog.decode("").equals(event.getParam(p).getName())
                                    && !TextUtils.isEmpty(event.getParam(p).getStringValue())
                                    && NPStringFog.decode("").equalsIgnoreCase(event.getParam(p).getStringValue())) {
                                this.dataContext.getLogger().getWarnLoggerRemoteOnly()
                                        .log(NPStringFog.decode(""));
                            }
                        }
                    }
                }
                boolean tracked = getUserAttributeStore().isTrackedEvent(collector.bundle.getAppId(), event.getName());
                String flagParamName = NPStringFog.decode("");

                // Untracked events only get their parameters checked when they have one of three fixed names.
                boolean checkParams = tracked;
                if (!tracked) {
                    getProtoUtils();
                    String name = event.getName();
                    Preconditions.checkNotEmpty(name);
                    int hashCode = name.hashCode();
                    checkParams = (hashCode == 94660 && name.equals(NPStringFog.decode("")))
                            || (hashCode == 95025 && name.equals(NPStringFog.decode("")))
                            || (hashCode == 95027 && name.equals(NPStringFog.decode("")));
                }

                if (checkParams) {
                    boolean hasFlagParam = false;
                    boolean hasCountParam = false;
                    String countParamName = NPStringFog.decode("");
                    for (int p = 0; p < event.getParamCount(); p++) {
                        if (flagParamName.equals(event.getParam(p).getName())) {
                            EventParamBuilder param = event.getParam(p).toBuilder();
                            param.setIntValue(1L);
                            event.setParam(p, (EventParam) param.build());
                            hasFlagParam = true;
                        } else if (countParamName.equals(event.getParam(p).getName())) {
                            EventParamBuilder param = event.getParam(p).toBuilder();
                            param.setIntValue(1L);
                            event.setParam(p, (EventParam) param.build());
                            hasCountParam = true;
                        }
                    }
                    if (!hasFlagParam && tracked) {
                        this.dataContext.getLogger().getVerboseLogger()
                                .logWithArg(NPStringFog.decode(""),
                                        this.dataContext.getDataHelper().getDisplayName(event.getName()));
                        EventParamBuilder param = EventParam.newBuilder();
                        param.setName(flagParamName);
                        param.setIntValue(1L);
                        event.addParam(param);
                    }
                    if (!hasCountParam) {
                        this.dataContext.getLogger().getVerboseLogger()
                                .logWithArg(NPStringFog.decode(""),
                                        this.dataContext.getDataHelper().getDisplayName(event.getName()));
                        EventParamBuilder param = EventParam.newBuilder();
                        param.setName(countParamName);
                        param.setIntValue(1L);
                        event.addParam(param);
                    }
                    if (getDatabase().getCounters(daysSinceEpoch(), collector.bundle.getAppId(), false, false, false, false, true).eventCount
                            > this.dataContext.getConfig().getIntValue(collector.bundle.getAppId(), SettingsRegistry.maxSessions)) {
                        removeEventParam(event, countParamName);
                    } else {
                        withinEventLimit = 1;
                    }
                    if (EventUtils.isSpecialEventName(event.getName()) && tracked
                            && getDatabase().getCounters(daysSinceEpoch(), collector.bundle.getAppId(), false, false, true, false, false).batchCount
                            > this.dataContext.getConfig().getIntValue(collector.bundle.getAppId(), SettingsRegistry.maxRecordsPerBatch)) {
                        this.dataContext.getLogger().getWarnLogger()
                                .logWithArg(NPStringFog.decode(""),
                                        AppLogger.wrapSensitive(collector.bundle.getAppId()));
                        MessageBuilder flagParam = null;
                        boolean hasExemptParam = false;
                        int flagIndex = -1;
                        for (int p = 0; p < event.getParamCount(); p++) {
                            EventParam param = event.getParam(p);
                            if (flagParamName.equals(param.getName())) {
                                flagParam = param.toBuilder();
                                flagIndex = p;
                            } else if (exemptName.equals(param.getName())) {
                                hasExemptParam = true;
                            }
                        }
                        if (flagParam != null) {
                            if (hasExemptParam) {
                                event.removeParam(flagIndex);
                            } else {
                                EventParamBuilder replaced = (EventParamBuilder) flagParam.clone();
                                replaced.setName(exemptName);
                                replaced.setIntValue(10L);
                                event.setParam(flagIndex, (EventParam) replaced.build());
                            }
                        } else {
                            this.dataContext.getLogger().getErrorLogger()
                                    .logWithArg(NPStringFog.decode(""),
                                            AppLogger.wrapSensitive(collector.bundle.getAppId()));
                        }
                    }
                }

                if (tracked) {
                    List<EventParam> params = new ArrayList<>(event.getParamList());
                    int valueIndex = -1;
                    int codeIndex = -1;
                    String codeParamName = NPStringFog.decode("");
                    for (int p = 0; p < params.size(); p++) {
                        if ("".equals(params.get(p).getName())) {
                            valueIndex = p;
                        } else if (codeParamName.equals(params.get(p).getName())) {
                            codeIndex = p;
                        }
                    }
                    if (valueIndex != -1) {
                        if (!params.get(valueIndex).hasIntValue() && !params.get(valueIndex).hasDoubleValue()) {
                            this.dataContext.getLogger().getWarnLoggerRemoteOnly()
                                    .log(NPStringFog.decode(""));
                            event.removeParam(valueIndex);
                            removeEventParam(event, flagParamName);
                            addEventParams(event, 18, "");
                        } else {
                            // The code parameter must be exactly three letters.
                            boolean validCode = false;
                            if (codeIndex != -1) {
                                String code = params.get(codeIndex).getStringValue();
                                if (code.length() == 3) {
                                    validCode = true;
                                    int codePoint;
                                    for (int offset = 0; offset < code.length(); offset += Character.charCount(codePoint)) {
                                        codePoint = code.codePointAt(offset);
                                        if (!Character.isLetter(codePoint)) {
                                            validCode = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!validCode) {
                                this.dataContext.getLogger().getWarnLoggerRemoteOnly()
                                        .log(NPStringFog.decode(""));
                                event.removeParam(valueIndex);
                                removeEventParam(event, flagParamName);
                                addEventParams(event, 19, codeParamName);
                            }
                        }
                    }
                }

                // Pair up related events that are close in time and merge them.
                if (primaryEventName.equals(event.getName())) {
                    getProtoUtils();
                    if (ProtoUtils.findParam((EventMessage) event.build(), markerParamName) == null) {
                        if (pendingSecondary != null && Math.abs(pendingSecondary.getTimestamp() - event.getTimestamp()) <= 1000L) {
                            EventMessageBuilder merged = (EventMessageBuilder) pendingSecondary.clone();
                            if (mergeIfMatching(event, merged)) {
                                bundle.setEvent(pendingSecondaryIndex, merged);
                                pendingPrimary = null;
                                pendingSecondary = null;
                            } else {
                                pendingPrimary = event;
                                pendingPrimaryIndex = bundledCount;
                            }
                        } else {
                            pendingPrimary = event;
                            pendingPrimaryIndex = bundledCount;
                        }
                    }
                } else if (NPStringFog.decode("").equals(event.getName())) {
                    getProtoUtils();
                    if (ProtoUtils.findParam((EventMessage) event.build(), "") == null) {
                        if (pendingPrimary != null && Math.abs(pendingPrimary.getTimestamp() - event.getTimestamp()) <= 1000L) {
                            EventMessageBuilder merged = (EventMessageBuilder) pendingPrimary.clone();
                            if (mergeIfMatching(merged, event)) {
                                bundle.setEvent(pendingPrimaryIndex, merged);
                                pendingSecondary = null;
                                pendingPrimary = null;
                            } else {
                                pendingSecondary = event;
                                pendingSecondaryIndex = bundledCount;
                            }
                        } else {
                            pendingSecondary = event;
                            pendingSecondaryIndex = bundledCount;
                        }
                    }
                } else if (this.dataContext.getConfig().isEnabled(collector.bundle.getAppId(), SettingsRegistry.gzipEnabled)
                        && NPStringFog.decode("").equals(event.getName())) {
                    getProtoUtils();
                    if (ProtoUtils.findParam((EventMessage) event.build(), "") == null && pendingPrimary != null
                            && Math.abs(pendingPrimary.getTimestamp() - event.getTimestamp()) <= 4000L) {
                        EventMessageBuilder merged = (EventMessageBuilder) pendingPrimary.clone();
                        mergeCounters(merged, event);
                        Preconditions.checkArgument(primaryEventName.equals(merged.getName()));
                        getProtoUtils();
                        EventParam copiedParam = ProtoUtils.findParam((EventMessage) merged.build(), copiedParamName);
                        getProtoUtils();
                        EventParam secondParam = ProtoUtils.findParam((EventMessage) merged.build(), NPStringFog.decode(""));
                        getProtoUtils();
                        EventParam numberParam = ProtoUtils.findParam((EventMessage) merged.build(), NPStringFog.decode(""));
                        String copiedValue;
                        if (copiedParam != null) {
                            copiedValue = copiedParam.getStringValue();
                        } else {
                            copiedValue = NPStringFog.decode("");
                        }
                        if (!TextUtils.isEmpty(copiedValue)) {
                            getProtoUtils();
                            ProtoUtils.setParam(event, copiedParamName, copiedValue);
                        }
                        String secondValue;
                        if (secondParam != null) {
                            secondValue = secondParam.getStringValue();
                        } else {
                            secondValue = NPStringFog.decode("");
                        }
                        if (!TextUtils.isEmpty(secondValue)) {
                            getProtoUtils();
                            ProtoUtils.setParam(event, NPStringFog.decode(""), secondValue);
                        }
                        if (numberParam != null) {
                            getProtoUtils();
                            ProtoUtils.setParam(event, NPStringFog.decode(""), numberParam.getIntValue());
                        }
                        bundle.setEvent(pendingPrimaryIndex, merged);
                        pendingPrimary = null;
                    }
                }
                if (!aggregateValues && primaryEventName.equals(event.getName())) {
                    if (event.getParamCount() == 0) {
                        this.dataContext.getLogger().getWarnLogger()
                                .logWithArg(NPStringFog.decode(""),
                                        AppLogger.wrapSensitive(collector.bundle.getAppId()));
                    } else {
                        getProtoUtils();
                        Long value = (Long) ProtoUtils.getParamValue((EventMessage) event.build(), "");
                        if (value != null) {
                            accumulatedValue += value;
                        } else {
                            this.dataContext.getLogger().getWarnLogger()
                                    .logWithArg(NPStringFog.decode(""),
                                            AppLogger.wrapSensitive(collector.bundle.getAppId()));
                        }
                    }
                }
                collector.events.set(index, (EventMessage) event.build());
                bundledCount++;
                bundle.addEvent(event);
            }

            if (aggregateValues) {
                for (int e = 0; e < bundledCount; e++) {
                    EventMessage bundled = bundle.getEvent(e);
                    if (primaryEventName.equals(bundled.getName())) {
                        getProtoUtils();
                        if (ProtoUtils.findParam(bundled, markerParamName) != null) {
                            bundle.removeEvent(e);
                            bundledCount--;
                            e--;
                            continue;
                        }
                    }
                    getProtoUtils();
                    EventParam valueParam = ProtoUtils.findParam(bundled, "");
                    if (valueParam != null) {
                        Long value;
                        if (valueParam.hasIntValue()) {
                            value = valueParam.getIntValue();
                        } else {
                            value = null;
                        }
                        if (value != null && value > 0L) {
                            accumulatedValue += value;
                        }
                    }
                }
            }
            updateEventCount(bundle, accumulatedValue, false);

            String attributeName = NPStringFog.decode("");
            Iterator<EventMessage> iterator = bundle.getEventList().iterator();
            while (iterator.hasNext()) {
                if (NPStringFog.decode("").equals(iterator.next().getName())) {
                    getDatabase().deleteUserAttribute(bundle.getAppId(), attributeName);
                    break;
                }
            }
            if (ProtoUtils.findUserPropertyIndex(bundle, NPStringFog.decode("")) >= 0) {
                updateEventCount(bundle, accumulatedValue, true);
            } else {
                int propertyIndex = ProtoUtils.findUserPropertyIndex(bundle, attributeName);
                if (propertyIndex >= 0) {
                    bundle.removeUserProperty(propertyIndex);
                    this.dataContext.getLogger().getErrorLogger()
                            .logWithArg(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(collector.bundle.getAppId()));
                }
            }

            ProtoUtils protoUtils = getProtoUtils();
            protoUtils.owner.getLogger().getVerboseLogger()
                    .log(NPStringFog.decode(""));
            if (protoUtils.analyticsService.getUserAttributeStore().hasConfig(bundle.getAppId())) {
                AppMetadata metadata = protoUtils.analyticsService.getDatabase().getAppMetadata(bundle.getAppId());
                if (metadata != null && metadata.isPropertySyncEnabled() && protoUtils.owner.getIdentityProvider().isReady()) {
                    protoUtils.owner.getLogger().getDebugLogger()
                            .log(NPStringFog.decode(""));
                    UserPropertyMessageBuilder propertyBuilder = UserPropertyMessage.newBuilder();
                    propertyBuilder.setName("");
                    propertyBuilder.setStringValue(protoUtils.owner.getIdentityProvider().getIdentifier());
                    propertyBuilder.setIntValue(1L);
                    UserPropertyMessage property = (UserPropertyMessage) propertyBuilder.build();
                    int propertyIndex = 0;
                    while (true) {
                        if (propertyIndex >= bundle.getUserPropertyCount()) {
                            bundle.addUserProperty(property);
                            break;
                        }
                        if ("".equals(bundle.getUserProperty(propertyIndex).getName())) {
                            bundle.setUserProperty(propertyIndex, property);
                            break;
                        }
                        propertyIndex++;
                    }
                }
            }

            bundle.setStartTimestamp(Long.MAX_VALUE);
            bundle.setEndTimestamp(Long.MIN_VALUE);
            for (int e = 0; e < bundle.getEventCount(); e++) {
                EventMessage bundled = bundle.getEvent(e);
                if (bundled.getTimestamp() < bundle.getStartTimestamp()) {
                    bundle.setStartTimestamp(bundled.getTimestamp());
                }
                if (bundled.getTimestamp() > bundle.getEndTimestamp()) {
                    bundle.setEndTimestamp(bundled.getTimestamp());
                }
            }
            bundle.clearResults();
            bundle.clearResultState();
            bundle.addAllResults(getBatchBuilder().buildResults(bundle.getAppId(), bundle.getEventList(),
                    bundle.getUserPropertyList(), bundle.getStartTimestamp(), bundle.getEndTimestamp()));

            // Sampling: events that are dropped are left out of the rebuilt event list.
            if (this.dataContext.getConfig().isCollectionEnabled(collector.bundle.getAppId())) {
                Map<String, AppSessionRecord> records = new HashMap<>();
                List<EventMessage> kept = new ArrayList<>();
                SecureRandom random = this.dataContext.getUtils().getRandomSource();
                for (int e = 0; e < bundle.getEventCount(); e++) {
                    EventMessageBuilder event = bundle.getEvent(e).toBuilder();
                    String rateParamName = NPStringFog.decode("");
                    if (event.getName().equals(NPStringFog.decode(""))) {
                        getProtoUtils();
                        String recordName = (String) ProtoUtils.getParamValue((EventMessage) event.build(), NPStringFog.decode(""));
                        AppSessionRecord record = records.get(recordName);
                        if (record == null) {
                            record = getDatabase().getAppRecord(collector.bundle.getAppId(), recordName);
                            records.put(recordName, record);
                        }
                        if (record.lastValue == null) {
                            if (record.count > 1L) {
                                getProtoUtils();
                                ProtoUtils.setParam(event, rateParamName, record.count);
                            }
                            Boolean enabled = record.enabled;
                            if (enabled != null && enabled) {
                                getProtoUtils();
                                ProtoUtils.setParam(event, NPStringFog.decode(""), 1L);
                            }
                            kept.add((EventMessage) event.build());
                        }
                        bundle.setEvent(e, event);
                        continue;
                    }

                    UserAttributeStore store = getUserAttributeStore();
                    String storeAppId = collector.bundle.getAppId();
                    String offsetValue = store.getUserAttribute(storeAppId, NPStringFog.decode(""));
                    long offset;
                    if (!TextUtils.isEmpty(offsetValue)) {
                        try {
                            offset = Long.parseLong(offsetValue);
                        } catch (NumberFormatException ex) {
                            store.owner.getLogger().getWarnLogger()
                                    .logWithTwoArgs(NPStringFog.decode(""),
                                            AppLogger.wrapSensitive(storeAppId), ex);
                            offset = 0L;
                        }
                    } else {
                        offset = 0L;
                    }
                    long resolved = this.dataContext.getUtils().resolveValue(event.getTimestamp(), offset);
                    EventMessage built = (EventMessage) event.build();
                    Long one = 1L;
                    String forceParamName = NPStringFog.decode("");
                    boolean forced = false;
                    if (!TextUtils.isEmpty(forceParamName)) {
                        for (EventParam param : built.getParamList()) {
                            if (forceParamName.equals(param.getName())) {
                                forced = one.equals(param.getIntValue());
                                break;
                            }
                        }
                    }
                    int sampleRate;
                    if (forced) {
                        sampleRate = 1;
                    } else {
                        sampleRate = getUserAttributeStore().getSampleRate(collector.bundle.getAppId(), event.getName());
                    }
                    if (sampleRate <= 0) {
                        this.dataContext.getLogger().getWarnLogger()
                                .logWithTwoArgs(NPStringFog.decode(""),
                                        event.getName(), sampleRate);
                        kept.add((EventMessage) event.build());
                        bundle.setEvent(e, event);
                        continue;
                    }
                    AppSessionRecord record = records.get(event.getName());
                    if (record == null) {
                        record = getDatabase().getAppRecord(collector.bundle.getAppId(), event.getName());
                        if (record == null) {
                            this.dataContext.getLogger().getWarnLogger()
                                    .logWithTwoArgs(NPStringFog.decode(""),
                                            collector.bundle.getAppId(), event.getName());
                            record = new AppSessionRecord(collector.bundle.getAppId(), event.getName(), 1L, 1L, 1L,
                                    event.getTimestamp(), 0L, null, null, null, null);
                        }
                    }
                    getProtoUtils();
                    Long storedValue = (Long) ProtoUtils.getParamValue((EventMessage) event.build(), NPStringFog.decode(""));
                    Boolean hasStoredValue = storedValue != null;
                    if (sampleRate == 1) {
                        kept.add((EventMessage) event.build());
                        if (hasStoredValue && (record.lastValue != null || record.count != null || record.enabled != null)) {
                            AppSessionRecord cleared = record.copyWith(null, null, null);
                            records.put(event.getName(), cleared);
                        }
                        bundle.setEvent(e, event);
                        continue;
                    }
                    if (random.nextInt(sampleRate) == 0) {
                        getProtoUtils();
                        Long rate = (long) sampleRate;
                        ProtoUtils.setParam(event, rateParamName, rate);
                        kept.add((EventMessage) event.build());
                        if (hasStoredValue) {
                            record = record.copyWith(null, rate, null);
                        }
                        records.put(event.getName(), record.withTimestamp(event.getTimestamp(), resolved));
                    } else {
                        long previous;
                        Long cached = record.cachedValue;
                        if (cached != null) {
                            previous = cached;
                        } else {
                            previous = this.dataContext.getUtils().resolveValue(event.getPreviousTimestamp(), offset);
                        }
                        if (previous != resolved) {
                            getProtoUtils();
                            ProtoUtils.setParam(event, NPStringFog.decode(""), 1L);
                            getProtoUtils();
                            Long rate = (long) sampleRate;
                            ProtoUtils.setParam(event, rateParamName, rate);
                            kept.add((EventMessage) event.build());
                            AppSessionRecord updated = hasStoredValue.booleanValue() ? record.copyWith(null, rate, Boolean.TRUE) : record;
                            records.put(event.getName(), updated.withTimestamp(event.getTimestamp(), resolved));
                        } else if (hasStoredValue) {
                            records.put(event.getName(), record.copyWith(storedValue, null, null));
                        }
                    }
                    bundle.setEvent(e, event);
                }
                if (kept.size() < bundle.getEventCount()) {
                    bundle.clearEvents();
                    bundle.addAllEvents(kept);
                }
                for (Map.Entry<String, AppSessionRecord> entry : records.entrySet()) {
                    getDatabase().saveAppRecord(entry.getValue());
                }
            }

            String bundleAppId = collector.bundle.getAppId();
            AppMetadata metadata = getDatabase().getAppMetadata(bundleAppId);
            if (metadata == null) {
                this.dataContext.getLogger().getErrorLogger()
                        .logWithArg(NPStringFog.decode(""),
                                AppLogger.wrapSensitive(collector.bundle.getAppId()));
            } else if (bundle.getEventCount() > 0) {
                long lastEnd = metadata.getLastBundleEndTimestamp();
                if (lastEnd != 0L) {
                    bundle.setPreviousBundleEndTimestamp(lastEnd);
                } else {
                    bundle.clearPreviousBundleEndTimestamp();
                }
                long lastStart = metadata.getLastBundleStartTimestamp();
                if (lastStart != 0L) {
                    lastEnd = lastStart;
                }
                if (lastEnd != 0L) {
                    bundle.setPreviousBundleStartTimestamp(lastEnd);
                } else {
                    bundle.clearPreviousBundleStartTimestamp();
                }
                metadata.incrementBundleIndex();
                bundle.setBundleIndex((int) metadata.getBundleIndex());
                metadata.setLastBundleStartTimestamp(bundle.getStartTimestamp());
                metadata.setLastBundleEndTimestamp(bundle.getEndTimestamp());
                String tag = metadata.getBundleTag();
                if (tag != null) {
                    bundle.setBundleTag(tag);
                } else {
                    bundle.clearBundleTag();
                }
                getDatabase().updateAppMetadata(metadata);
            }

            if (bundle.getEventCount() > 0) {
                this.dataContext.getContextHolder();
                ConfigMessage config = getUserAttributeStore().getConfigMessage(collector.bundle.getAppId());
                if (config != null && config.hasVersion()) {
                    bundle.setConfigVersion(config.getVersion());
                } else if (TextUtils.isEmpty(collector.bundle.getGmpAppId())) {
                    bundle.setConfigVersion(-1L);
                } else {
                    this.dataContext.getLogger().getWarnLogger()
                            .logWithArg(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(collector.bundle.getAppId()));
                }

                MeasurementDatabase database = getDatabase();
                BundleMessage message = (BundleMessage) bundle.build();
                database.checkThread();
                database.checkInitialized();
                Preconditions.checkNotNull(message);
                Preconditions.checkNotEmpty(message.getAppId());
                Preconditions.checkState(message.hasEndTimestamp());
                database.prepareWrite();
                long now = database.owner.getClock().currentTimeMillis();
                long bundleEnd = message.getEndTimestamp();
                database.owner.getConfig();
                if (bundleEnd >= now - TimeLimits.getMaxTimestampDrift()) {
                    long bundleEndAgain = message.getEndTimestamp();
                    database.owner.getConfig();
                    if (bundleEndAgain > TimeLimits.getMaxTimestampDrift() + now) {
                        database.owner.getLogger().getWarnLogger()
                                .logWithThreeArgs(NPStringFog.decode(""),
                                        AppLogger.wrapSensitive(message.getAppId()), now, message.getEndTimestamp());
                    }
                } else {
                    database.owner.getLogger().getWarnLogger()
                            .logWithThreeArgs(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(message.getAppId()), now, message.getEndTimestamp());
                }
                byte[] data = message.toByteArray();
                try {
                    byte[] compressed = database.analyticsService.getProtoUtils().compress(data);
                    database.owner.getLogger().getVerboseLogger()
                            .logWithArg(NPStringFog.decode(""), compressed.length);
                    ContentValues values = new ContentValues();
                    values.put(NPStringFog.decode(""), message.getAppId());
                    values.put(NPStringFog.decode(""),
                            Long.valueOf(message.getEndTimestamp()));
                    values.put(NPStringFog.decode(""), compressed);
                    values.put(NPStringFog.decode(""), Integer.valueOf(withinEventLimit));
                    if (message.hasRetryCount()) {
                        values.put(NPStringFog.decode(""),
                                Integer.valueOf(message.getRetryCount()));
                    }
                    try {
                        if (database.getWritableDatabase().insert(NPStringFog.decode(""), null, values) == -1L) {
                            database.owner.getLogger().getErrorLogger()
                                    .logWithArg(NPStringFog.decode(""),
                                            AppLogger.wrapSensitive(message.getAppId()));
                        }
                    } catch (SQLiteException ex) {
                        database.owner.getLogger().getErrorLogger()
                                .logWithTwoArgs(NPStringFog.decode(""),
                                        AppLogger.wrapSensitive(message.getAppId()), ex);
                    }
                } catch (IOException ex) {
                    database.owner.getLogger().getErrorLogger()
                            .logWithTwoArgs(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(message.getAppId()), ex);
                }
            }

            MeasurementDatabase database = getDatabase();
            List<Long> rowIds = collector.rowIds;
            Preconditions.checkNotNull(rowIds);
            database.checkThread();
            database.checkInitialized();
            StringBuilder builder = new StringBuilder(NPStringFog.decode(""));
            for (int r = 0; r < rowIds.size(); r++) {
                if (r != 0) {
                    builder.append(NPStringFog.decode(""));
                }
                builder.append(rowIds.get(r).longValue());
            }
            builder.append(NPStringFog.decode(""));
            int deleted = database.getWritableDatabase()
                    .delete(NPStringFog.decode(""), builder.toString(), null);
            if (deleted != rowIds.size()) {
                database.owner.getLogger().getErrorLogger()
                        .logWithTwoArgs(NPStringFog.decode(""),
                                deleted, rowIds.size());
            }
            MeasurementDatabase cleanupDatabase = getDatabase();
            SQLiteDatabase sqlDatabase = cleanupDatabase.getWritableDatabase();
            try {
                String[] args = {bundleAppId, bundleAppId};
                sqlDatabase.execSQL(NPStringFog.decode(""),
                        args);
            } catch (SQLiteException ex) {
                cleanupDatabase.owner.getLogger().getErrorLogger()
                        .logWithTwoArgs(NPStringFog.decode(""),
                                AppLogger.wrapSensitive(bundleAppId), ex);
            }
            getDatabase().setTransactionSuccessful();
            return true;
        } finally {
            getDatabase().endTransaction();
        }
    }
}
