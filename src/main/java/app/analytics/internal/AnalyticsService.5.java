package app.analytics.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.availability.common.Preconditions;
import app.config.flags.EventBatch;
import app.config.flags.EventBatchBuilder;
import app.config.flags.ExperimentHelper;
import app.config.flags.ProtoMessage;
import app.config.flags.ProtoMessageBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import obfuse.NPStringFog;

public final class AnalyticsService implements AnalyticsComponent2 {
    public long lastTimestamp;
    public final ProtoUtils eventHelper;
    public AdvertisingIdProvider advertisingIdProvider;
    public long lastSyncTime;
    public final Map<String, CacheEntry> sessionsByApp;
    public boolean isConsentDenied;
    public List<Runnable> pendingTasks;
    public List<Long> pendingIds;
    public List<Long> endTimestamps;
    public boolean active;
    public ServiceModule serviceModule;
    public WorkerModule workerModule;
    public StateModule stateModule;
    public boolean initialized = false;
    public final ServiceCallback serviceCallback = new ServiceCallbackImpl(this);
    public final AppMeasurementManager measurement;

    public final ConfigLoader getConfigLoader() {
        return measurement.getDataHelper();
    }

    public final EventBuilder getRandomSource() {
        return measurement.getUtils();
    }

    public final AdvertisingIdProvider getAdvertisingIdProvider() {
        return advertisingIdProvider;
    }

    public final String generateIdIfAllowed(CacheEntry entry) {
        ExperimentHelper.load();
        if (measurement.getConfig().getBoolean(null, SettingsRegistry.previewEnabled) && !entry.audienceFilterHas()) {
            return null;
        }
        return generateRandomId();
    }

    @Deprecated
    public final String generateRandomId() {
        // 128 random bits rendered as a string
        byte[] bytes = new byte[16];
        measurement.getUtils().getRandom().nextBytes(bytes);
        return String.format(Locale.US, NPStringFog.decode(""), new BigInteger(1, bytes));
    }

    public final void uploadPendingEvents() {
        measurement.getExecutor().checkCurrentThread();
        checkInitialized();
        active = true;
        try {
            measurement.getContextHolder();
            Boolean enabled = measurement.getConsentState().getConsentValue();
            if (enabled == null) {
                measurement.getLogger().warn().log(NPStringFog.decode(""));
                return;
            }
            if (enabled) {
                measurement.getLogger().error().log(NPStringFog.decode(""));
                return;
            }
            if (lastSyncTime > 0) {
                scheduleUpload();
                return;
            }
            measurement.getExecutor().checkCurrentThread();
            if (pendingIds != null) {
                measurement.getLogger().info().log(NPStringFog.decode(""));
                return;
            }
            if (!getQueueStore().hasPendingBatches()) {
                measurement.getLogger().info().log(NPStringFog.decode(""));
                scheduleUpload();
                return;
            }
            long now = measurement.getClock().now();
            int maxBatches = measurement.getConfig().getInt(null, SettingsRegistry.maxRecordsPerBatch);
            measurement.getConfig();
            long maxAge = now - ConfigReader.getTimeWindow();
            for (int i = 0; i < maxBatches; i++) {
                if (!processEventBatch(null, maxAge)) {
                    break;
                }
            }
            long lastVisit = measurement.getPrefs().lastUploadTime.get();
            if (lastVisit != 0) {
                long gap = now - lastVisit;
                measurement.getLogger().debug().log(NPStringFog.decode(""), Math.abs(gap));
            }
            String appId = getDatabase().getStoredVersion();
            if (!TextUtils.isEmpty(appId)) {
                if (lastTimestamp == -1) {
                    MeasurementDatabase queueDb = getDatabase();
                    long maxRowId = -1L;
                    Cursor cursor = null;
                    try {
                        cursor = queueDb.getWritableDatabase().rawQuery(NPStringFog.decode(""), null);
                        if (cursor.moveToFirst()) {
                            maxRowId = cursor.getLong(0);
                        }
                    } catch (SQLiteException ex) {
                        queueDb.measurement.getLogger().error().log(NPStringFog.decode(""), ex);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    lastTimestamp = maxRowId;
                }
                int batchSize = measurement.getConfig().getInt(appId, SettingsRegistry.maxRetryCount);
                int batchSizeMax = measurement.getConfig().getInt(appId, SettingsRegistry.maxBufferSize);
                batchSizeMax = Math.max(0, batchSizeMax);
                MeasurementDatabase db = getDatabase();
                db.checkOnWorkerThread();
                db.checkNotClosed();
                Preconditions.checkArgument(batchSize > 0);
                Preconditions.checkArgument(batchSizeMax > 0);
                Preconditions.checkNotEmpty(appId);
                Cursor cursor = null;
                List<Pair<ProtoMessage, Long>> storedEvents;
                try {
                    cursor = db.getWritableDatabase().query(NPStringFog.decode(""),
                            new String[]{NPStringFog.decode(""), "", NPStringFog.decode("")}, "",
                            new String[]{appId}, null, null,
                            NPStringFog.decode(""), String.valueOf(batchSize));
                    if (!cursor.moveToFirst()) {
                        storedEvents = Collections.emptyList();
                    } else {
                        List<Pair<ProtoMessage, Long>> events = new ArrayList<>();
                        int totalBytes = 0;
                        do {
                            long entryId = cursor.getLong(0);
                            try {
                                byte[] blob = cursor.getBlob(1);
                                BaseComponent decompressor = db.owner.getEventHelper();
                                // Stored blobs are gzip-compressed
                                byte[] decompressed;
                                try {
                                    ByteArrayInputStream input = new ByteArrayInputStream(blob);
                                    GZIPInputStream gzipInput = new GZIPInputStream(input);
                                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = gzipInput.read(buffer);
                                        if (read <= 0) {
                                            gzipInput.close();
                                            input.close();
                                            decompressed = output.toByteArray();
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                } catch (IOException ex) {
                                    decompressor.measurement.getLogger().error().log(NPStringFog.decode(""), ex);
                                    throw ex;
                                }
                                // Stop once the next entry would exceed the byte budget
                                if (!events.isEmpty() && decompressed.length + totalBytes > batchSizeMax) {
                                    break;
                                }
                                ProtoMessageBuilder builder = ProtoUtils.parseFromBytes(ProtoMessage.newBuilder(), decompressed);
                                if (!cursor.isNull(2)) {
                                    int flags = cursor.getInt(2);
                                    builder.setFlags(flags);
                                }
                                totalBytes += decompressed.length;
                                events.add(Pair.create((ProtoMessage) builder.build(), entryId));
                            } catch (IOException ex) {
                                db.measurement.getLogger().error().log(NPStringFog.decode(""), MeasurementLogger.wrapSensitive(appId), ex);
                            }
                        } while (cursor.moveToNext() && totalBytes <= batchSizeMax);
                        storedEvents = events;
                    }
                } catch (SQLiteException ex) {
                    db.measurement.getLogger().error().log(NPStringFog.decode(""), MeasurementLogger.wrapSensitive(appId), ex);
                    storedEvents = Collections.emptyList();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (!storedEvents.isEmpty()) {
                    ExperimentHelper.load();
                    if (!measurement.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)
                            || getCacheEntry(appId).audienceFilterCheck()) {
                        // Determine app package for grouping
                        String writeBuffer = null;
                        for (Pair<ProtoMessage, Long> item : storedEvents) {
                            ProtoMessage msg = item.first;
                            if (!TextUtils.isEmpty(msg.getAppId())) {
                                writeBuffer = msg.getAppId();
                                break;
                            }
                        }
                        if (writeBuffer != null) {
                            // Group consecutive matching app packages
                            for (int idx = 0; idx < storedEvents.size(); idx++) {
                                ProtoMessage msg = storedEvents.get(idx).first;
                                if (!TextUtils.isEmpty(msg.getAppId()) && !msg.getAppId().equals(writeBuffer)) {
                                    storedEvents = storedEvents.subList(0, idx);
                                    break;
                                }
                            }
                        }
                    }

                    EventBatchBuilder batchBuilder = EventBatch.newBuilder();
                    int batchItemCount = storedEvents.size();
                    ArrayList<Long> processedIds = new ArrayList<>(storedEvents.size());

                    // Check if audience filters are enabled
                    boolean hasFilters = false;
                    if (measurement.getConfig().isFeatureEnabled(appId)) {
                        ExperimentHelper.load();
                        hasFilters = !measurement.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)
                                || getCacheEntry(appId).audienceFilterCheck();
                    }

                    ExperimentHelper.load();
                    boolean keepUrlFields = !(measurement.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)
                            && !getCacheEntry(appId).audienceFilterCheck());
                    ExperimentHelper.load();
                    boolean keepLabel = !(measurement.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)
                            && !getCacheEntry(appId).audienceFilterHas());

                    for (int idx = 0; idx < batchItemCount; idx++) {
                        ProtoMessage existing = storedEvents.get(idx).first;
                        ProtoMessageBuilder msgBuilder = existing.toBuilder();

                        long storedTime = storedEvents.get(idx).second;
                        processedIds.add(Long.valueOf(storedTime));

                        measurement.getConfig().getMaxBatchSize();
                        msgBuilder.setDefaultTimeout(37000L);
                        msgBuilder.setTimestamp(now);

                        measurement.getContextHolder();
                        msgBuilder.setVisible(false);

                        if (!hasFilters) {
                            msgBuilder.clearWeight();
                        }

                        ExperimentHelper.load();
                        if (measurement.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)) {
                            if (!keepUrlFields) {
                                msgBuilder.clearUrl();
                                msgBuilder.clearEnabled();
                            }
                            if (!keepLabel) {
                                msgBuilder.clearLabel();
                            }
                        }

                        if (measurement.getConfig().getBoolean(appId, SettingsRegistry.encryptionEnabled)) {
                            byte[] msgBytes = ((ProtoMessage) msgBuilder.build()).toByteArray();
                            msgBuilder.setFinish(getEventHelper().computeHash(msgBytes));
                        }

                        // Add to batch for upload
                        batchBuilder.addEvent(msgBuilder);
                    }

                    String debugUploadInfo = null;
                    if (Log.isLoggable(measurement.getLogger().getLogTag(), Log.VERBOSE)) {
                        String batchString = getEventHelper().describeBatch((EventBatch) batchBuilder.build());
                        debugUploadInfo = batchString;
                    }
                    getEventHelper();
                    byte[] payload = ((EventBatch) batchBuilder.build()).toByteArray();

                    // Get the upload URI from configuration
                    measurement.getConfig();
                    String reportingUrlString = SettingsRegistry.primaryServerUrl.get(null);
                    URL reportingUrl = null;
                    try {
                        reportingUrl = new URL(reportingUrlString);
                    } catch (MalformedURLException ex) {
                        measurement.getLogger().error().log(NPStringFog.decode(""), MeasurementLogger.wrapSensitive(appId), reportingUrlString);
                        return;
                    }

                    Preconditions.checkArgument(!processedIds.isEmpty());

                    // Mark events as in-flight for upload
                    if (pendingIds != null) {
                        measurement.getLogger().error().log(NPStringFog.decode(""));
                    } else {
                        pendingIds = new ArrayList<>(processedIds);
                    }

                    // Record the time of this upload attempt
                    measurement.getPrefs().lastUploadAttemptTime.set(now);

                    String firstEventName = batchItemCount > 0 ? batchBuilder.getEvent(0).getName() : NPStringFog.decode("");

                    // Log upload initiation
                    measurement.getLogger().info().log(NPStringFog.decode(""), firstEventName, payload.length, debugUploadInfo);

                    // Flag that upload is in progress
                    isConsentDenied = true;

                    // Initiate the HTTP upload
                    EventStorage storage = getQueueStore();
                    UploadCallback callback = new UploadCallback(this, appId);

                    storage.checkOnWorkerThread();
                    storage.checkInitialized();
                    Preconditions.checkNotNull(reportingUrl);
                    Preconditions.checkNotNull(payload);
                    Preconditions.checkNotNull(callback);

                    storage.measurement.getExecutor().execute(new HttpFetchTask(storage, appId, reportingUrl, payload, null, callback));
                }
            } else {
                // Nothing queued; look for an app whose configuration should be fetched
                lastTimestamp = -1;
                MeasurementDatabase cleanupDb = getDatabase();
                measurement.getConfig();
                long purgeTime = now - ConfigReader.getTimeWindow();

                cleanupDb.checkOnWorkerThread();
                cleanupDb.checkNotClosed();

                String purgedAppId = null;
                Cursor cursor = null;
                try {
                    cursor = cleanupDb.getWritableDatabase().rawQuery(NPStringFog.decode(""),
                            new String[]{String.valueOf(purgeTime)});
                    if (cursor.moveToFirst()) {
                        purgedAppId = cursor.getString(0);
                    } else {
                        cleanupDb.measurement.getLogger().info().log(NPStringFog.decode(""));
                    }
                } catch (SQLiteException ex) {
                    cleanupDb.measurement.getLogger().error().log(NPStringFog.decode(""), ex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                if (!TextUtils.isEmpty(purgedAppId)) {
                    AppMetadata metadata = getDatabase().getAppMetadata(purgedAppId);
                    if (metadata != null) {
                        fetchConfig(metadata);
                    }
                }
            }
        } finally {
            active = false;
            runPendingTasks();
        }
    }

    public final void handleUploadResult(int responseCode, Throwable error,
                                         byte[] responseBody, String appId) {
        measurement.getExecutor().checkCurrentThread();
        checkInitialized();
        try {
            byte[] body = responseBody != null ? responseBody : new byte[0];
            List<Long> toRemove = pendingIds;
            pendingIds = null;

            boolean tooManyRequests = responseCode == 503 || responseCode == 429;
            boolean success = responseCode == 200 || responseCode == 204;

            if (error == null && success) {
                try {
                    long currentTime = measurement.getClock().now();
                    measurement.getPrefs().lastUploadTime.set(currentTime);
                    measurement.getPrefs().lastUploadAttemptTime.set(0L);
                    scheduleUpload();

                    measurement.getLogger().info().log(NPStringFog.decode(""), responseCode, body.length);

                    getDatabase().beginTransaction2();
                    try {
                        for (Long entryId : toRemove) {
                            try {
                                MeasurementDatabase db = getDatabase();
                                long rowId = entryId;
                                db.checkOnWorkerThread();
                                db.checkNotClosed();
                                SQLiteDatabase database = db.getWritableDatabase();
                                String[] args = {String.valueOf(rowId)};
                                try {
                                    if (database.delete(NPStringFog.decode(""), "", args) != 1) {
                                        throw new SQLiteException(NPStringFog.decode(""));
                                    }
                                } catch (SQLiteException ex) {
                                    db.measurement.getLogger().error().log(NPStringFog.decode(""), ex);
                                    throw ex;
                                }
                            } catch (SQLiteException ex) {
                                if (endTimestamps == null || !endTimestamps.contains(entryId)) {
                                    throw ex;
                                }
                            }
                        }
                        getDatabase().setTransactionSuccessful2();
                    } finally {
                        getDatabase().endTransaction2();
                    }

                    endTimestamps = null;
                    if (getQueueStore().hasPendingBatches() && hasPendingData()) {
                        uploadPendingEvents();
                    } else {
                        lastTimestamp = -1;
                        scheduleUpload();
                    }
                    lastSyncTime = 0;

                } catch (SQLiteException ex) {
                    measurement.getLogger().error().log(NPStringFog.decode(""), ex);
                    lastSyncTime = measurement.getClock().nowMs();
                    measurement.getLogger().info().log(NPStringFog.decode(""), lastSyncTime);
                }
            } else {
                measurement.getLogger().info().log(NPStringFog.decode(""), responseCode, error);
                measurement.getPrefs().lastUploadAttemptTime.set(measurement.getClock().now());

                if (tooManyRequests) {
                    measurement.getPrefs().backoffTime.set(measurement.getClock().now());
                }

                getDatabase().deleteEventsByIds(toRemove);
                scheduleUpload();
            }
        } finally {
            isConsentDenied = false;
            runPendingTasks();
        }
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
    }

    public final void scheduleUpload(RequestInfo requestInfo) {
        measurement.getExecutor().checkCurrentThread();
        checkInitialized();
        Preconditions.checkNotEmpty(requestInfo.appId);
        updateAppMetadata(requestInfo);
    }
}
