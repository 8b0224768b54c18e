/*
 * Builds and compresses a one-event upload batch for a single app, run as a Callable. call first
 * checks a config flag and the event name. Inside one database transaction it then assembles a
 * bundle message from the app's stored metadata, device info, user properties, the event with its
 * parameters and per-name statistics, and audience filter results, and writes the updated
 * statistics, properties and metadata back. The batch is serialized and compressed only after the
 * transaction ends. An empty array is returned for a disabled flag, missing or incomplete
 * metadata, or a SecurityException while hashing; null is returned for an unaccepted event name or
 * a compression failure.
 */
package app.analytics.internal;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import app.availability.common.Preconditions;
import app.config.flags.ConfigUpdater;
import app.config.flags.DefaultParamsFlags;
import app.config.flags.EventBatch;
import app.config.flags.EventBatchBuilder;
import app.config.flags.EventParam;
import app.config.flags.EventParamBuilder;
import app.config.flags.ExperimentHelper;
import app.config.flags.ProtoItem;
import app.config.flags.ProtoItemBuilder;
import app.config.flags.ItemListMessage;
import app.config.flags.PayloadBuilder;
import app.config.flags.ProtoEntry;
import app.config.flags.ProtoMessage;
import app.config.flags.MessageBuilder3;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import obfuse.NPStringFog;

public final class BundleUploadTask implements Callable<byte[]> {
    public final MeasurementServiceImpl service;
    public final EventParcel event;
    public final String packageName;

    public BundleUploadTask(MeasurementServiceImpl service, EventParcel event, String packageName) {
        this.service = service;
        this.event = event;
        this.packageName = packageName;
    }

    @Override
    public final byte[] call() {
        String flagKey = NPStringFog.decode("");
        // The manager is initialized before its helper is fetched, and the helper's own checks
        // follow, so the database and config calls below run on an initialized component.
        MeasurementServiceImpl.getManager(service).ensureInitialized();
        NoOpAnalyticsHelper helper = MeasurementServiceImpl.getManager(service).getHelpers();
        EventParcel event = this.event;
        String appId = this.packageName;

        helper.checkInitialized();
        helper.component.ensureInitialized();
        Preconditions.checkNotNull(event);
        Preconditions.checkNotEmpty(appId);
        // With the flag off nothing is read or written, and callers get an empty array rather than
        // null.
        boolean enabled = helper.component.getConfig().isEnabled(appId, SettingsRegistry.compressionEnabled);
        if (!enabled) {
            helper.component.getLogger().getDebugLogger().logValue(NPStringFog.decode(""),
                    appId);
            return new byte[0];
        }
        // The nested checks let the build continue only when event.name equals one of two decoded
        // names; any other name returns null.
        if (!NPStringFog.decode("").equals(event.name)) {
            if (!NPStringFog.decode("").equals(event.name)) {
                Logger2 logger = helper.component.getLogger().getDebugLogger();
                logger.logValues(NPStringFog.decode(""),
                        appId, event.name);
                return null;
            }
        }

        EventBatchBuilder batch = EventBatch.newBuilder();
        // Everything up to the compression step runs in this transaction. The early returns inside
        // the try leave through the finally, which ends the transaction without
        // setTransactionSuccessful having been called.
        helper.helpers.getDatabase().beginTransaction();
        try {
            AppMetadata metadata = helper.helpers.getDatabase().getAppMetadata(appId);
            // Missing or incomplete metadata ends the build with an empty array before anything is
            // written.
            if (metadata == null) {
                helper.component.getLogger().getDebugLogger().logValue(NPStringFog.decode(""), appId);
                return new byte[0];
            }
            if (!metadata.isComplete()) {
                helper.component.getLogger().getDebugLogger().logValue(NPStringFog.decode(""), appId);
                return new byte[0];
            }

            MessageBuilder3 protoBuilder = ProtoMessage.newBuilder();
            protoBuilder.setKind(1);
            protoBuilder.setDefaultLabel(NPStringFog.decode(""));
            if (!TextUtils.isEmpty(metadata.getAppId())) {
                protoBuilder.setSubtitle(metadata.getAppId());
            }
            if (!TextUtils.isEmpty(metadata.getAppInstanceId())) {
                protoBuilder.setTitle(metadata.getAppInstanceId());
            }
            if (!TextUtils.isEmpty(metadata.getGmpAppId())) {
                protoBuilder.setDescription(metadata.getGmpAppId());
            }
            // Integer.MIN_VALUE marks an unset level
            if (metadata.getLevel() != -2147483648L) {
                protoBuilder.setLevel((int) metadata.getLevel());
            }
            protoBuilder.setStartTime(metadata.getFirstOpenTimestamp());
            protoBuilder.setBegin(metadata.getBeginTime());
            ConfigUpdater.ensureLoaded();
            // With experiments enabled, the metadata's instance id is used when present; otherwise
            // version is preferred and category is the fallback. With experiments off, version is
            // never used: the instance id is set when present, otherwise the category.
            if (helper.component.getConfig().isEnabled(metadata.getAppId(), SettingsRegistry.experimentsEnabled)) {
                if (TextUtils.isEmpty(metadata.getFirebaseAppInstanceId())) {
                    if (!TextUtils.isEmpty(metadata.getVersion())) {
                        protoBuilder.setVersion(metadata.getVersion());
                    } else if (!TextUtils.isEmpty(metadata.getCategory())) {
                        protoBuilder.setCategory(metadata.getCategory());
                    }
                } else {
                    protoBuilder.setFirebaseAppInstanceId(metadata.getFirebaseAppInstanceId());
                }
            } else if (TextUtils.isEmpty(metadata.getFirebaseAppInstanceId())) {
                if (!TextUtils.isEmpty(metadata.getCategory())) {
                    protoBuilder.setCategory(metadata.getCategory());
                }
            } else {
                protoBuilder.setFirebaseAppInstanceId(metadata.getFirebaseAppInstanceId());
            }

            // This cache entry gates several fields below: the region, the hashed identifier and
            // the instance key each depend on the preview flag and a check on this entry.
            CacheEntry appAndAddress = helper.helpers.getCacheEntry(appId);
            protoBuilder.setDuration(metadata.getDuration());
            if (helper.component.isAnalyticsEnabled()
                    && helper.component.getConfig().isAllowedName(protoBuilder.getName())) {
                ExperimentHelper.ensureLoaded();
                if (helper.component.getConfig().isEnabled(null, SettingsRegistry.previewEnabled)) {
                    if (appAndAddress.isValid() && !TextUtils.isEmpty(null)) {
                        protoBuilder.setSignature(null);
                    }
                } else {
                    protoBuilder.getName();
                    if (!TextUtils.isEmpty(null)) {
                        protoBuilder.setSignature(null);
                    }
                }
            }

            ExperimentHelper.ensureLoaded();
            ConfigReader config = helper.component.getConfig();
            FlagValue<Boolean> previewEnabled = SettingsRegistry.previewEnabled;
            // The region is copied only when preview is on. The identifier block below runs when
            // preview is off, or when it is on and the entry is valid.
            if (config.isEnabled(null, previewEnabled)) {
                protoBuilder.setRegion(appAndAddress.getRegion());
            }
            ExperimentHelper.ensureLoaded();
            if (!helper.component.getConfig().isEnabled(null, previewEnabled) || appAndAddress.isValid()) {
                Pair pair = helper.helpers.getIdProvider().getIdentifier(metadata.getAppId(), appAndAddress);
                // The hash combines the provider's identifier with the event timestamp as a
                // decimal string, so the timestamp is an input to each hash. A SecurityException
                // from hashing abandons the whole build with an empty array.
                if (metadata.hasIdentifier() && !TextUtils.isEmpty((CharSequence) pair.first)) {
                    try {
                        protoBuilder.setHashedId(NoOpAnalyticsHelper.hash((String) pair.first, Long.toString(event.timestamp)));
                    } catch (SecurityException e) {
                        helper.component.getLogger().getDebugLogger()
                                .logValue(NPStringFog.decode(""),
                                e.getMessage());
                        return new byte[0];
                    }
                    // The limit flag is set only when the provider returned one; a null second
                    // leaves the field unset.
                    Object second = pair.second;
                    if (second != null) {
                        protoBuilder.setIdLimited((Boolean) second);
                    }
                }
            }

            // Device info is refreshed before the version code and version name are read from it.
            helper.component.getDeviceInfo().refresh();
            protoBuilder.setDeviceModel(Build.MODEL);
            helper.component.getDeviceInfo().refresh();
            protoBuilder.setOsVersion(Build.VERSION.RELEASE);
            protoBuilder.setPlatformVersion((int) helper.component.getDeviceInfo().getVersionCode());
            protoBuilder.setPlatformVersionName(helper.component.getDeviceInfo().getVersionName());
            try {
                ExperimentHelper.ensureLoaded();
                // The instance key is hashed with the same timestamp input. It is set when preview
                // is off or the entry permits it, and a SecurityException here also returns an
                // empty array.
                if (!helper.component.getConfig().isEnabled(null, previewEnabled) || appAndAddress.isPermitted()) {
                    protoBuilder.setInstanceKey(NoOpAnalyticsHelper.hash(metadata.getInstanceKey(), Long.toString(event.timestamp)));
                }
            } catch (SecurityException e) {
                helper.component.getLogger().getDebugLogger()
                        .logValue(NPStringFog.decode(""),
                        e.getMessage());
                return new byte[0];
            }
            if (!TextUtils.isEmpty(metadata.getSource())) {
                protoBuilder.setSource(metadata.getSource());
            }

            String metadataAppId = metadata.getAppId();
            List<UserPropertyRecord> properties = helper.helpers.getDatabase().getUserProperties(metadataAppId);
            Iterator<UserPropertyRecord> iterator = properties.iterator();
            UserPropertyRecord property;
            // Finds the first property whose name equals the decoded name; the do-while leaves
            // property null when the list runs out without a match.
            do {
                if (!iterator.hasNext()) {
                    property = null;
                    break;
                }
                property = iterator.next();
            } while (!NPStringFog.decode("").equals(property.name));
            // Store a default property when none with a value exists yet
            if (property == null || property.value == null) {
                // The new record is appended to the in-memory list, so it goes into this upload,
                // and it is also inserted into the database for later reads.
                UserPropertyRecord defaultProperty = new UserPropertyRecord(metadataAppId, NPStringFog.decode(""), "",
                        helper.component.getClock().currentTimeMillis(), 0L);
                properties.add(defaultProperty);
                helper.helpers.getDatabase().insertUserProperty(defaultProperty);
            }

            ProtoUtils protoUtils = helper.helpers.getProtoUtils();
            protoUtils.component.getLogger().getVerboseLogger()
                    .log(NPStringFog.decode(""));
            if (protoUtils.component.getDeviceInfo().isReady()) {
                String utilsAppId = metadata.getAppId();
                Preconditions.checkNotNull(utilsAppId);
                // This runs when device info is ready, the app has an identifier and the policy
                // store enables the app. At most one property with the decoded name is removed,
                // and a replacement is appended with 1 as its last constructor argument. The
                // replacement is not written to the database.
                if (metadata.hasIdentifier() && protoUtils.helpers.getPolicyStore().isEnabledFor(utilsAppId)) {
                    protoUtils.component.getLogger().getDebugLogger()
                            .log(NPStringFog.decode(""));
                    Iterator<UserPropertyRecord> propertyIterator = properties.iterator();
                    while (propertyIterator.hasNext()) {
                        if (NPStringFog.decode("").equals(propertyIterator.next().name)) {
                            propertyIterator.remove();
                            break;
                        }
                    }
                    properties.add(new UserPropertyRecord(utilsAppId, NPStringFog.decode(""), "",
                            protoUtils.component.getClock().currentTimeMillis(), Long.valueOf(1L)));
                }
            }

            // Properties are converted in list order, so records appended above follow the stored
            // ones.
            ProtoItem[] entries = new ProtoItem[properties.size()];
            for (int i = 0; i < properties.size(); i++) {
                ProtoItemBuilder entryBuilder = ProtoItem.newBuilder();
                entryBuilder.setName(properties.get(i).name);
                entryBuilder.setTimestamp(properties.get(i).timestamp);
                helper.helpers.getProtoUtils().setPropertyValue(entryBuilder, properties.get(i).value);
                entries[i] = (ProtoItem) entryBuilder.build();
            }
            protoBuilder.addAllProperties(Arrays.asList(entries));

            DefaultParamsFlags.ensureLoaded();
            Bundle params;
            // Default parameters are merged and the result is trimmed to the app's limit only when
            // both flags are on. Otherwise copyBundle gives a new Bundle, so the puts below leave
            // event.params unchanged.
            if (helper.component.getConfig().isEnabled(null, SettingsRegistry.defaultParamsEnabled)
                    && helper.component.getConfig().isEnabled(null, SettingsRegistry.paramTrimEnabled)) {
                EventRecord2 snapshot = EventRecord2.fromEventRecord(event);
                helper.component.getEventBuilder().mergeDefaults(snapshot.params,
                        helper.helpers.getDatabase().getDefaultEventParams(appId));
                helper.component.getEventBuilder().trimParams(snapshot, helper.component.getConfig().getParamLimit(appId));
                params = snapshot.params;
            } else {
                params = event.params.copyBundle();
            }
            // Two fixed keys are set to 1 and the origin is stored. For a debug app, two keys are
            // set to 1 again through putValue.
            params.putLong(NPStringFog.decode(""), 1L);
            helper.component.getLogger().getDebugLogger()
                    .log(NPStringFog.decode(""));
            params.putLong(flagKey, 1L);
            params.putString(NPStringFog.decode(""), event.origin);
            if (helper.component.getEventBuilder().isDebugApp(protoBuilder.getName())) {
                EventBuilder eventUtils = helper.component.getEventBuilder();
                Long one = 1L;
                eventUtils.putValue(params, NPStringFog.decode(""), one);
                helper.component.getEventBuilder().putValue(params, flagKey, one);
            }

            // With no stored statistics row, a new record starts at count 0 with this event's
            // timestamp, and previousTimestamp is 0. Otherwise the stored last timestamp becomes
            // previousTimestamp and the record is replaced via withTimestamp. Example: a prior
            // event at 1000 and this one at 1500 give previousTimestamp 1000.
            AppSessionRecord stats = helper.helpers.getDatabase().getEventStats(appId, event.name);
            AppSessionRecord updatedStats;
            long previousTimestamp;
            if (stats == null) {
                updatedStats = new AppSessionRecord(appId, event.name, 0L, 0L, 0L, event.timestamp, 0L, null, null, null, null);
                previousTimestamp = 0L;
            } else {
                previousTimestamp = stats.lastTimestamp;
                updatedStats = stats.withTimestamp(event.timestamp);
            }
            // The statistics are saved before the event record is built, and the payload count
            // below is read from updatedStats.
            helper.helpers.getDatabase().saveEventStats(updatedStats);

            EventRecord record = new EventRecord(helper.component, event.origin, appId, event.name, event.timestamp,
                    previousTimestamp, params);
            app.config.flags.EventBundle eventProto = ProtoEntry.newBuilder();
            eventProto.setTimestamp(record.timestamp);
            eventProto.setName(record.name);
            eventProto.setPreviousTimestamp(record.timeToLive);
            EventBundle recordParams = record.params;
            // Each key of the record's parameters becomes one EventParam, with its value encoded
            // by the proto helper.
            KeySetIterator keys = new KeySetIterator(recordParams);
            while (keys.hasNext()) {
                String key = keys.next();
                EventParamBuilder paramBuilder = EventParam.newBuilder();
                paramBuilder.setName(key);
                Object value = record.params.getValue(key);
                helper.helpers.getProtoUtils().setParamValue(paramBuilder, value);
                eventProto.addParam(paramBuilder);
            }
            protoBuilder.addEvent(eventProto);

            // The payload carries one item holding the statistics count for this event name.
            PayloadBuilder payloadBuilder = ItemListMessage.newBuilder();
            ProtoItemBuilder itemBuilder = ProtoItem.newBuilder();
            itemBuilder.setCount(updatedStats.count);
            itemBuilder.setName(event.name);
            payloadBuilder.addItem(itemBuilder);
            protoBuilder.setPayload(payloadBuilder);
            // Audience filters are evaluated against this bundle's properties with an empty event
            // list, using the event timestamp for both time arguments.
            protoBuilder.addAllFilterResults(helper.helpers.getAudienceProcessor().evaluate(metadata.getAppId(),
                    Collections.emptyList(), protoBuilder.getPropertiesList(), eventProto.getTimestamp(),
                    eventProto.getTimestamp()));
            // Start and end are the same single event timestamp; they are copied into the metadata
            // after the bundle is added.
            if (eventProto.hasTimestamp()) {
                protoBuilder.setStartTimestamp(eventProto.getTimestamp());
                protoBuilder.setEndTimestamp(eventProto.getTimestamp());
            }
            long offset = metadata.getOffset();
            if (offset != 0L) {
                protoBuilder.setOffset(offset);
            }
            // Example: an interval of 0 and an offset of 500 set both offset and interval to 500,
            // while an interval of 300 is used as it is.
            long interval = metadata.getInterval();
            if (interval != 0L) {
                protoBuilder.setInterval(interval);
            } else if (offset != 0L) {
                protoBuilder.setInterval(offset);
            }
            // checkState runs before the count is read, and the count is narrowed to int.
            metadata.checkState();
            protoBuilder.setCount((int) metadata.getCount());
            helper.component.getConfig().getVersion();
            protoBuilder.setSdkVersion(37000L);
            protoBuilder.setUploadTimestamp(helper.component.getClock().currentTimeMillis());
            protoBuilder.setComplete(true);
            // The bundle is added to the batch only after all its fields are set. The metadata
            // then records its start and end timestamps and is saved before the transaction is
            // marked successful.
            batch.addBundle(protoBuilder);
            metadata.setStartTimestamp(protoBuilder.getStartTimestamp());
            metadata.setEndTimestamp(protoBuilder.getEndTimestamp());
            helper.helpers.getDatabase().updateAppMetadata(metadata);
            helper.helpers.getDatabase().setTransactionSuccessful();
        } finally {
            helper.helpers.getDatabase().endTransaction();
        }

        try {
            // Serialization and compression run after the transaction has been marked successful
            // and ended, so an IOException here returns null and leaves the database writes above
            // in place.
            return helper.helpers.getProtoUtils().compress(((EventBatch) batch.build()).toByteArray());
        } catch (IOException e) {
            Logger2 logger = helper.component.getLogger().getErrorLogger();
            Object wrappedAppId = AppLogger.wrapSensitive(appId);
            logger.logValues(NPStringFog.decode(""),
                    wrappedAppId, e);
            return null;
        }
    }
}
