package app.analytics.internal;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.availability.common.Preconditions;
import app.availability.wrappers.PackageWrappers;
import app.availability.util.Clock;
import app.config.flags.AlternateAppIdFlag;
import app.config.flags.ConfigRefresher;
import app.config.flags.ConfigUpdater;
import app.config.flags.ConsentSettingsFlag;
import app.config.flags.EventBatch;
import app.config.flags.EventBatchBuilder;
import app.config.flags.EventBundle;
import app.config.flags.EventParam;
import app.config.flags.EventParamBuilder;
import app.config.flags.ExperimentHelper;
import app.config.flags.ExperimentsFlags;
import app.config.flags.FlagCache;
import app.config.flags.MessageBuilder3;
import app.config.flags.MessageResourceExtra;
import app.config.flags.ProtoEntry;
import app.config.flags.ProtoFlags;
import app.config.flags.ProtoItem;
import app.config.flags.ProtoItemBuilder;
import app.config.flags.ProtoMessage;
import app.config.flags.StrictModeFlags;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

import obfuse.NPStringFog;

public final class AnalyticsService implements ComponentHost {
    /**
     * Published by getInstance through double-checked locking; because it is volatile, a thread
     * that sees it non-null also sees the fields the constructor set.
     */
    public static volatile AnalyticsService instance;
    public final AppMeasurementManager services;
    public MeasurementDatabase dbHelper;
    public final ProtoUtils eventHelper;
    public final EventStorage context;
    public final ConfigKey config;
    public ListenerRegistry taskRunner;
    public UploadJobScheduler configLoader;
    public AudienceFilterProcessor batchBuilder;
    public NoOpAnalyticsHelper listener;
    public AdvertisingIdProvider advertisingIdProvider;
    public final AppListener eventListener = new AppEventListener(this);
    /**
     * Per-app consent entries held in memory. saveEntry writes here before it persists, and
     * loadEntry answers from here before it queries the database, so an entry once loaded or saved
     * is not read from disk again by this instance.
     */
    public final Map<String, CacheEntry> sessionsByApp;
    /**
     * Work deferred by addPendingTask until no config fetch, upload or upload pass is in progress.
     * It is created lazily, and runPendingTasks clears it after running every task in it.
     */
    public List<Runnable> pendingTasks;
    /**
     * True from the moment fetchConfig posts its request until the finally block of onResponse;
     * while it is true, runPendingTasks holds the deferred tasks back.
     */
    public boolean hasPendingSession;
    /**
     * Set just before uploadPendingEvents posts an upload and cleared in the finally block of
     * handleUploadResult; it is one of the three flags that hold back runPendingTasks.
     */
    public boolean isConsentDenied;
    /**
     * True for the whole of uploadPendingEvents, early returns included, because its finally block
     * resets it and then drains the pending tasks.
     */
    public boolean active;
    /**
     * Row ids of the bundles in the upload now in flight. While non-null, uploadPendingEvents
     * returns without starting another upload; handleUploadResult takes and clears it before
     * deleting those rows.
     */
    public List<Long> pendingIds;
    /**
     * Copy of pendingIds that deleteRecords takes before wiping an app's tables.
     * handleUploadResult forgives a failed row delete only for ids in this copy, since those rows
     * may already be gone, and clears the copy afterwards.
     */
    public List<Long> pendingIdsSnapshot;
    /**
     * Start of an upload hold-off. handleUploadResult sets it when deleting uploaded rows fails,
     * and scheduleUpload cancels both schedulers while less than an hour has passed since then.
     * Zero means no hold-off; a stored event row or a completed upload cleanup resets it to zero.
     */
    public long lastSyncTime;
    /**
     * Row bound handed to loadBatch in preprocessEvents; -1 means not yet known.
     * uploadPendingEvents fills it from a query before reading bundles, and it goes back to -1
     * when nothing is queued or an upload round finishes without more work.
     */
    public long lastTimestamp;
    /**
     * Raised by begin(), while retryCount is raised by end(); initialize logs an error when the
     * two differ at the moment it runs.
     */
    public int failureCount;
    public int retryCount;
    /**
     * Set as the last step of initialize. checkInitialized throws until then, so the data paths
     * refuse to run before every component exists.
     */
    public boolean initialized = false;
    /**
     * Makes upgradeStore check the version file at most once per instance, even when the lock
     * could not be taken.
     */
    public boolean initialized2;
    /**
     * Lock on the version file obtained by tryAcquireLock. It stays held in this field, and when
     * REUSE_FILE_LOCK is on, a lock that is still valid is reused instead of taking a new one.
     */
    public FileLock fileLock;
    /**
     * Channel of the version file. upgradeStore reads and writes the four-byte store version
     * through it, and tryAcquireLock replaces it on every attempt, failed ones included.
     */
    public FileChannel fileChannel;

    /**
     * Builds the three components that need nothing from the database, starting each before it is
     * assigned, and defers the rest to the service executor. Until initialize has run, a new
     * instance therefore has a null database, null schedulers and null providers. lastTimestamp
     * starts at -1, meaning the row bound is unknown.
     */
    public AnalyticsService(AnalyticsConfig config, AppMeasurementManager sessionManager) {
        Preconditions.checkNotNull(config);
        services = AppMeasurementManager.create(config.context, null, null);

        this.lastTimestamp = -1L;

        ProtoUtils strings = new ProtoUtils(this);
        strings.start();
        this.eventHelper = strings;

        EventStorage supplier = new EventStorage(this);
        supplier.start();
        this.context = supplier;

        ConfigKey configKey = new ConfigKey(this);
        configKey.start();
        this.config = configKey;
        this.sessionsByApp = new HashMap<>();

        // Remaining setup runs on the service executor
        services.getExecutor().post(new InitTask(this, config));
    }

    /**
     * Returns the one process-wide instance and creates it on first use. The outer check avoids
     * locking once the instance exists; the inner check stops two racing threads from both
     * constructing it. Only the first caller's context is used, and Preconditions throws if the
     * context or its application context is null.
     */
    public static AnalyticsService getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());

        if (instance == null) {
            synchronized (AnalyticsService.class) {
                if (instance == null) {
                    AnalyticsConfig config = new AnalyticsConfig(context);
                    instance = new AnalyticsService(config, null);
                }
            }
        }

        return instance;
    }

    /**
     * Second phase of construction, which must run on the primary thread. Each component is
     * created and started before it is stored in its field, the database first, and the config
     * holder is attached to the shared config before the remaining providers are built. The
     * ListenerRegistry is only constructed, not started, and getAlarmScheduler accordingly checks
     * it only for null.
     */
    public static void initialize(AnalyticsService service, AnalyticsConfig config) {
        service.services.getExecutor().assertPrimaryThread();

        // Initialize the database executor
        MeasurementDatabase database = new MeasurementDatabase(service);
        database.start();
        service.dbHelper = database;

        service.services.getConfig().attach(service.config);

        AdvertisingIdProvider adId = new AdvertisingIdProvider(service);
        adId.start();
        service.advertisingIdProvider = adId;

        AudienceFilterProcessor metadataBatch = new AudienceFilterProcessor(service);
        metadataBatch.start();
        service.batchBuilder = metadataBatch;

        NoOpAnalyticsHelper uploader = new NoOpAnalyticsHelper(service);
        uploader.start();
        service.listener = uploader;

        UploadJobScheduler configFlags = new UploadJobScheduler(service);
        configFlags.start();
        service.configLoader = configFlags;

        service.taskRunner = new ListenerRegistry(service);

        // failureCount and retryCount are raised by begin() and end(). A mismatch here is only
        // logged and does not stop initialization.
        if (service.failureCount != service.retryCount) {
            service.services.getLogger().error().log(NPStringFog.decode(""),
                    service.failureCount, service.retryCount);
        }

        // Set last, so any call that checks initialization fails until every field above has been
        // filled.
        service.initialized = true;
    }

    public static AppMeasurementManager servicesOf(AnalyticsService service) {
        return service.services;
    }

    // Adds a code parameter and a value parameter unless the code parameter is already present
    public static final void addParams(EventBundle bundle, int code, String value) {
        // Scans the params by name before adding anything. If the code parameter's name is already
        // present, the method returns without adding either parameter, so a second call for the
        // same event keeps only the first pair. Example: with code 18 and an event lacking that
        // name, a long param holding 18 and then a string param holding the value are appended.
        List<EventParam> params = bundle.getParams();
        int index = 0;
        String name;
        while (true) {
            int size = params.size();
            // The fixed name is read again on every pass; after the loop it is the name the new
            // code parameter gets.
            name = NPStringFog.decode("");
            if (index >= size) {
                break;
            }
            if (name.equals(params.get(index).getName())) {
                return;
            }
            index++;
        }
        EventParamBuilder codeBuilder = EventParam.newBuilder();
        codeBuilder.setName(name);
        codeBuilder.setLongValue(Long.valueOf(code));
        EventParam codeParam = (EventParam) codeBuilder.build();
        EventParamBuilder valueBuilder = EventParam.newBuilder();
        valueBuilder.setName(NPStringFog.decode(""));
        valueBuilder.setStringValue(value);
        EventParam valueParam = (EventParam) valueBuilder.build();
        bundle.addParam(codeParam);
        bundle.addParam(valueParam);
    }

    /**
     * Removes only the first parameter with the given name and stops there, so the index shift
     * caused by removeParam never affects the scan. An absent name leaves the bundle unchanged.
     */
    public static final void removeParamByName(EventBundle bundle, String name) {
        List<EventParam> params = bundle.getParams();
        for (int i = 0; i < params.size(); i++) {
            if (name.equals(params.get(i).getName())) {
                bundle.removeParam(i);
                return;
            }
        }
    }

    /**
     * Throws IllegalStateException for a component that was never built, as for fields initialize
     * has not yet set, and, with the class name in the message, for one that reports itself not
     * initialized. The getters that call it therefore never hand out an unready component.
     */
    public static final void verifyInitialized(InitializableComponent component) {
        if (component == null) {
            String message = NPStringFog.decode("");
            throw new IllegalStateException(message);
        }
        if (!component.isInitialized()) {
            String className = String.valueOf(component.getClass());
            // The capacity only presizes the builder; the message text does not depend on it.
            int capacity = className.length() + 27;
            String message = new StringBuilder(capacity)
                    .append(NPStringFog.decode("")).append(className)
                    .toString();
            throw new IllegalStateException(message);
        }
    }

    /**
     * Brings the stored app record in line with a request and returns it, creating the record when
     * absent. Only the primary thread may call it, and the app id must be non-empty. With the
     * storage-settings flag on, the stored consent entry merged with the request's settings
     * decides whether instance and advertising ids may be kept. The fullAppUpdateEnabled flag
     * chooses between copying every field and saving when the record reports changes, and
     * comparing field by field and saving only when something differed.
     */
    public final AppMetadata updateAppRecord(RequestInfo metadata) {
        services.getExecutor().assertPrimaryThread();
        checkInitialized();
        Preconditions.checkNotNull(metadata);
        Preconditions.checkNotEmpty(metadata.appId);
        AppMetadata app = getDatabase().loadApp(metadata.appId);
        CacheEntry entry = CacheEntry.DEFAULT;
        ExperimentHelper.load();
        ConfigReader config = services.getConfig();
        FlagValue<Boolean> storageFlag = SettingsRegistry.storageSettingsEnabled;
        CacheEntry settings;
        // With the flag off, settings stays the default entry; the incremental path below
        // recomputes the same merge into entry.
        if (config.isEnabled(null, storageFlag)) {
            settings = loadEntry(metadata.appId).merge(CacheEntry.parse(metadata.storageSettings));
        } else {
            settings = entry;
        }
        ExperimentHelper.load();
        String adId;
        // When consent withholds the advertising id, a fixed string is used instead of asking the
        // provider, so the comparisons with the stored id below still work on a non-null value.
        if (services.getConfig().isEnabled(null, storageFlag) && !settings.allowsAdvertisingId()) {
            adId = NPStringFog.decode("");
        } else {
            adId = advertisingIdProvider.getId(metadata.appId);
        }
        ConfigRefresher.load();
        // Full update: copy every field and save if the record reports changes
        if (services.getConfig().isEnabled(null, SettingsRegistry.fullAppUpdateEnabled)) {
            // New record: with the storage flag on, each id is set only if the consent entry
            // allows it, and generateIdIfAllowed may still return null; with the flag off, both
            // ids are always set.
            if (app == null) {
                app = new AppMetadata(services, metadata.appId);
                ExperimentHelper.load();
                if (services.getConfig().isEnabled(null, storageFlag)) {
                    if (settings.allowsInstanceId()) {
                        app.setInstanceId(generateIdIfAllowed(settings));
                    }
                    if (settings.allowsAdvertisingId()) {
                        app.setAdvertisingId(adId);
                    }
                } else {
                    app.setInstanceId(generateRandomId());
                    app.setAdvertisingId(adId);
                }
            } else {
                ExperimentHelper.load();
                String instanceId;
                // Operator precedence groups this as (flag on and ad id not allowed) or (ad id
                // unchanged). In that case the instance id is filled only when it is empty and
                // allowed. Otherwise the advertising id has changed, so the new one is stored and
                // a fresh instance id replaces the old one, which ties each new advertising id to
                // a new instance id.
                if (services.getConfig().isEnabled(null, storageFlag) && !settings.allowsAdvertisingId() || adId.equals(app.getAdvertisingId())) {
                    ExperimentHelper.load();
                    if (services.getConfig().isEnabled(null, storageFlag) && TextUtils.isEmpty(app.getInstanceId()) && settings.allowsInstanceId()) {
                        instanceId = generateIdIfAllowed(settings);
                        app.setInstanceId(instanceId);
                    }
                } else {
                    app.setAdvertisingId(adId);
                    ExperimentHelper.load();
                    if (!services.getConfig().isEnabled(null, storageFlag)) {
                        instanceId = generateRandomId();
                    } else {
                        instanceId = generateIdIfAllowed(settings);
                    }
                    app.setInstanceId(instanceId);
                }
            }
            app.setPrimaryId(metadata.primaryId);
            app.setSecondaryId(metadata.secondaryId);
            ConfigUpdater.load();
            if (services.getConfig().isEnabled(app.getAppId(), SettingsRegistry.tertiaryIdEnabled)) {
                app.setTertiaryId(metadata.tertiaryId);
            }
            if (!TextUtils.isEmpty(metadata.versionName)) {
                app.setVersionName(metadata.versionName);
            }
            long versionCode = metadata.versionCode;
            // Zero means the request carries no version code, so the stored one is kept; empty
            // names and tokens are skipped the same way.
            if (versionCode != 0L) {
                app.setVersionCode(versionCode);
            }
            if (!TextUtils.isEmpty(metadata.installerName)) {
                app.setInstallerName(metadata.installerName);
            }
            app.setSdkVersion(metadata.sdkVersion);
            String installSource = metadata.installSource;
            // Only null keeps the stored install source; any non-null value is copied.
            if (installSource != null) {
                app.setInstallSource(installSource);
            }
            app.setCertificateHash(metadata.certificateHash);
            app.setInstallTime(metadata.installTime);
            if (!TextUtils.isEmpty(metadata.appToken)) {
                app.setAppToken(metadata.appToken);
            }
            // The collection setting is copied only while the collectionFlagDisabled flag is off;
            // with the flag on, the stored value survives every request.
            if (!services.getConfig().isEnabled(null, SettingsRegistry.collectionFlagDisabled)) {
                app.setCollectionEnabled(metadata.collectionEnabled);
            }
            app.setFirstOpen(metadata.firstOpen);
            app.setTrackingAllowed(metadata.trackingAllowed);
            app.setUpdateTime(metadata.updateTime);
            // Only this path relies on the record's own change tracking; the path below counts
            // changes itself.
            if (app.hasChanges()) {
                getDatabase().saveApp(app);
            }
            return app;
        }
        // Otherwise copy only the fields that differ and save if any did
        ExperimentHelper.load();
        if (services.getConfig().isEnabled(null, storageFlag)) {
            entry = loadEntry(metadata.appId).merge(CacheEntry.parse(metadata.storageSettings));
        }
        // changed records whether any field was rewritten. needsSave starts at 1 and drops to
        // changed only when the tracking flag matches, so a change in tracking alone is enough to
        // save.
        int changed = 0;
        int needsSave = 1;
        if (app == null) {
            app = new AppMetadata(services, metadata.appId);
            ExperimentHelper.load();
            if (services.getConfig().isEnabled(null, storageFlag)) {
                if (entry.allowsInstanceId()) {
                    app.setInstanceId(generateIdIfAllowed(entry));
                }
                if (entry.allowsAdvertisingId()) {
                    app.setAdvertisingId(adId);
                }
            } else {
                app.setInstanceId(generateRandomId());
                app.setAdvertisingId(adId);
            }
            changed = 1;
        } else {
            ExperimentHelper.load();
            String instanceId;
            // Same precedence and id rotation as in the full path; every branch that writes an id
            // marks the record changed.
            if (services.getConfig().isEnabled(null, storageFlag) && !entry.allowsAdvertisingId() || adId.equals(app.getAdvertisingId())) {
                ExperimentHelper.load();
                if (services.getConfig().isEnabled(null, storageFlag) && TextUtils.isEmpty(app.getInstanceId()) && entry.allowsInstanceId()) {
                    instanceId = generateIdIfAllowed(entry);
                    app.setInstanceId(instanceId);
                    changed = 1;
                }
            } else {
                app.setAdvertisingId(adId);
                ExperimentHelper.load();
                if (!services.getConfig().isEnabled(null, storageFlag)) {
                    instanceId = generateRandomId();
                    app.setInstanceId(instanceId);
                } else if (entry.allowsInstanceId()) {
                    instanceId = generateIdIfAllowed(entry);
                    app.setInstanceId(instanceId);
                }
                changed = 1;
            }
        }
        // From here on, each field is written only when the request's value differs, and null,
        // empty or zero inputs are skipped as in the full path.
        if (!TextUtils.equals(metadata.primaryId, app.getPrimaryId())) {
            app.setPrimaryId(metadata.primaryId);
            changed = 1;
        }
        if (!TextUtils.equals(metadata.secondaryId, app.getSecondaryId())) {
            app.setSecondaryId(metadata.secondaryId);
            changed = 1;
        }
        ConfigUpdater.load();
        if (services.getConfig().isEnabled(app.getAppId(), SettingsRegistry.tertiaryIdEnabled) && !TextUtils.equals(metadata.tertiaryId, app.getTertiaryId())) {
            app.setTertiaryId(metadata.tertiaryId);
            changed = 1;
        }
        if (!TextUtils.isEmpty(metadata.versionName) && !metadata.versionName.equals(app.getVersionName())) {
            app.setVersionName(metadata.versionName);
            changed = 1;
        }
        long versionCode = metadata.versionCode;
        if (versionCode != 0L && versionCode != app.getVersionCode()) {
            app.setVersionCode(metadata.versionCode);
            changed = 1;
        }
        if (!TextUtils.isEmpty(metadata.installerName) && !metadata.installerName.equals(app.getInstallerName())) {
            app.setInstallerName(metadata.installerName);
            changed = 1;
        }
        if (metadata.sdkVersion != app.getSdkVersion()) {
            app.setSdkVersion(metadata.sdkVersion);
            changed = 1;
        }
        String installSource = metadata.installSource;
        if (installSource != null && !installSource.equals(app.getInstallSource())) {
            app.setInstallSource(metadata.installSource);
            changed = 1;
        }
        if (metadata.certificateHash != app.getCertificateHash()) {
            app.setCertificateHash(metadata.certificateHash);
            changed = 1;
        }
        if (metadata.installTime != app.getInstallTime()) {
            app.setInstallTime(metadata.installTime);
            changed = 1;
        }
        if (!TextUtils.isEmpty(metadata.appToken) && !metadata.appToken.equals(app.getAppToken())) {
            app.setAppToken(metadata.appToken);
            changed = 1;
        }
        if (!services.getConfig().isEnabled(null, SettingsRegistry.collectionFlagDisabled) && metadata.collectionEnabled != app.getCollectionEnabled()) {
            app.setCollectionEnabled(metadata.collectionEnabled);
            changed = 1;
        }
        if (metadata.firstOpen != app.getFirstOpen()) {
            app.setFirstOpen(metadata.firstOpen);
            changed = 1;
        }
        // A tracking difference does not set changed, but it keeps needsSave at 1. Trace: only
        // updateTime differs, so changed is 0 and, with tracking equal, needsSave becomes 0; the
        // update time is non-zero and differs, so it is set and the record saved. If neither
        // differs and nothing else changed, the record is returned unsaved.
        if (metadata.trackingAllowed != app.getTrackingAllowed()) {
            app.setTrackingAllowed(metadata.trackingAllowed);
        } else {
            needsSave = changed;
        }
        long updateTime = metadata.updateTime;
        if (updateTime != 0L && updateTime != app.getUpdateTime()) {
            app.setUpdateTime(metadata.updateTime);
        } else if (needsSave == 0) {
            return app;
        }
        getDatabase().saveApp(app);
        return app;
    }

    // Waits up to 30 seconds for the instance id computed on the service executor
    public final String fetchInstanceId(RequestInfo metadata) {
        // The computation runs as InstanceIdTask on the service executor while the caller blocks
        // on its Future. A timeout, an interruption and an exception from the task are each logged
        // with the app id and turned into a null result, which callers must handle.
        Future future = services.getExecutor().submit(new InstanceIdTask(this, metadata));
        try {
            return (String) future.get(30000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            Logger2 writer = services.getLogger().error();
            Object id = AppLogger.formatId(metadata.appId);
            writer.log(NPStringFog.decode(""), id, e);
            return null;
        }
    }

    @Override
    public final TaskScheduler getExecutor() {
        return this.services.getExecutor();
    }

    /**
     * The result value is ignored; a finished callback only gives the deferred tasks a chance to
     * run.
     */
    public final void onResult(boolean result) {
        runPendingTasks();
    }

    @Override
    public final ContextHolder getContextHolder() {
        return this.services.getContextHolder();
    }

    /**
     * Reads the stored events into one bundle, filters, merges and samples them,
     * then stores the bundle and deletes the processed rows in one transaction.
     * Returns false when there were no events to process.
     */
    public final boolean preprocessEvents(String appId, long endTime) {
        // The fixed names are read once here because the merge branches below use them repeatedly.
        String copiedParamName = NPStringFog.decode("");
        String replacementEventName = NPStringFog.decode("");
        // Everything below runs in one transaction that the finally block ends. The transaction is
        // marked successful only at the two return points, so an exception anywhere leaves it
        // unmarked when endTransaction runs.
        getDatabase().beginTransaction();
        try {
            BatchState collector = new BatchState(this, null);
            // loadBatch fills the collector with the raw events, the bundle they belong to and
            // their row ids, bounded by endTime and lastTimestamp.
            getDatabase().loadBatch(null, endTime, lastTimestamp, collector);
            List<ProtoEntry> collected = collector.events;
            // No events: the transaction is still marked successful and false is returned, which
            // ends the loop in uploadPendingEvents.
            if (collected == null || collected.isEmpty()) {
                getDatabase().setTransactionSuccessful();
                return false;
            }
            // The copy keeps the bundle's other fields but loses its events. Each event is
            // appended again at the end of the loop, so an event skipped with continue is left out
            // of the stored bundle.
            MessageBuilder3 bundle = collector.bundle.toBuilder();
            bundle.clearEvents();
            // This flag decides where event values are summed. With it off they are added inside
            // the loop; with it on, a second pass after the loop sums them and also removes events
            // that were already merged.
            boolean aggregateValues = this.services.getConfig()
                    .isEnabled(collector.bundle.getAppId(), SettingsRegistry.debugModeEnabled);
            // Pairing state: the last unmatched event of each of two kinds, plus the index it will
            // have in the rebuilt bundle, taken from bundledCount when the event was seen.
            EventBundle pendingPrimary = null;
            EventBundle pendingSecondary = null;
            int pendingSecondaryIndex = -1;
            int pendingPrimaryIndex = -1;
            long accumulatedValue = 0L;
            int bundledCount = 0;
            // Becomes 1 once any event in the batch stays under the daily realtime limit, and is
            // written into the stored bundle row.
            int withinEventLimit = 0;
            String markerParamName = NPStringFog.decode("");
            String primaryEventName = NPStringFog.decode("");

            for (int index = 0; index < collector.events.size(); index++) {
                EventBundle event = collector.events.get(index).toBuilder();
                String exemptName = NPStringFog.decode("");
                // Events the logger marks as special are dropped from the bundle. Error code 11 is
                // reported for such an event unless the app is flagged or blocked or the event has
                // the exempt name.
                if (getEventLogger().isSpecialEvent(collector.bundle.getAppId(), event.getName())) {
                    this.services.getLogger().getWarnLogger()
                            .logWithTwoArgs(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(collector.bundle.getAppId()),
                                    this.services.getDataHelper().getDisplayName(event.getName()));
                    if (!getEventLogger().isFlagged(collector.bundle.getAppId())
                            && !getEventLogger().isBlocked(collector.bundle.getAppId())
                            && !exemptName.equals(event.getName())) {
                        this.services.getUtils().recordEvent(eventListener, collector.bundle.getAppId(), 11,
                                NPStringFog.decode(""), event.getName(), 0);
                    }
                    continue;
                }

                ProtoFlags.init();
                // When renaming is enabled, an event stored under the mapped name gets the
                // replacement name back before any other check sees it.
                if (this.services.getConfig().isEnabled(collector.bundle.getAppId(), SettingsRegistry.eventRenameEnabled)
                        && event.getName().equals(ParamNameTables.mapName(replacementEventName))) {
                    event.setName(replacementEventName);
                    this.services.getLogger().getVerboseLogger()
                            .log(NPStringFog.decode(""));
                    // 5 is the WARN log level
                    if (Log.isLoggable(this.services.getLogger().getLogTag(), 5)) {
                        for (int p = 0; p < event.getParamCount(); p++) {
                            if (NPStringFog.decode("").equals(event.getParam(p).getName())
                                    && !TextUtils.isEmpty(event.getParam(p).getStringValue())
                                    && NPStringFog.decode("").equalsIgnoreCase(event.getParam(p).getStringValue())) {
                                this.services.getLogger().getWarnLoggerRemoteOnly()
                                        .log(NPStringFog.decode(""));
                            }
                        }
                    }
                }
                // Tracked events get the full parameter checks and value validation; untracked
                // ones get the parameter marking only when their name is one of three fixed names.
                boolean tracked = getEventLogger().isTrackedEvent(collector.bundle.getAppId(), event.getName());
                String flagParamName = NPStringFog.decode("");

                // Untracked events only get their parameters checked when they have one of three fixed names.
                boolean checkParams = tracked;
                if (!tracked) {
                    getProtoUtils();
                    String name = event.getName();
                    Preconditions.checkNotEmpty(name);
                    // Each hash constant only skips the string comparison for names that cannot
                    // match. equals still decides, so a name with a colliding hash is not mistaken
                    // for one of the three.
                    int hashCode = name.hashCode();
                    checkParams = (hashCode == 94660 && name.equals(NPStringFog.decode("")))
                            || (hashCode == 95025 && name.equals(NPStringFog.decode("")))
                            || (hashCode == 95027 && name.equals(NPStringFog.decode("")));
                }

                // Each of the two marker parameters found on the event is set to 1. When missing,
                // the flag parameter is added only to tracked events, and the count parameter to
                // every checked event.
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
                        this.services.getLogger().getVerboseLogger()
                                .logWithArg(NPStringFog.decode(""),
                                        this.services.getDataHelper().getDisplayName(event.getName()));
                        EventParamBuilder param = EventParam.newBuilder();
                        param.setName(flagParamName);
                        param.setIntValue(1L);
                        event.addParam(param);
                    }
                    if (!hasCountParam) {
                        this.services.getLogger().getVerboseLogger()
                                .logWithArg(NPStringFog.decode(""),
                                        this.services.getDataHelper().getDisplayName(event.getName()));
                        EventParamBuilder param = EventParam.newBuilder();
                        param.setName(countParamName);
                        param.setIntValue(1L);
                        event.addParam(param);
                    }
                    // The daily realtime counter is compared with maxSessions. Above that limit
                    // the count marker is removed again; otherwise the batch is marked as holding
                    // an event within the limit. Example: a limit of 100 and a counter of 101
                    // remove the marker.
                    if (getDatabase().updateDailyCounters(daysSinceEpoch(), collector.bundle.getAppId(), false, false, false, false, true).realtimeEventsCount
                            > this.services.getConfig().getIntValue(collector.bundle.getAppId(), SettingsRegistry.maxSessions)) {
                        removeEventParam(event, countParamName);
                    } else {
                        withinEventLimit = 1;
                    }
                    // For a tracked event with a special name, a conversions counter above
                    // maxRecordsPerBatch demotes the event. Its flag parameter is renamed to the
                    // exempt name with value 10, or simply removed when the event already carries
                    // the exempt parameter; an event with no flag parameter is only logged.
                    if (EventBuilder.isSpecialEventName(event.getName()) && tracked
                            && getDatabase().updateDailyCounters(daysSinceEpoch(), collector.bundle.getAppId(), false, false, true, false, false).conversionsCount
                            > this.services.getConfig().getIntValue(collector.bundle.getAppId(), SettingsRegistry.maxRecordsPerBatch)) {
                        this.services.getLogger().getWarnLogger()
                                .logWithArg(NPStringFog.decode(""),
                                        AppLogger.wrapSensitive(collector.bundle.getAppId()));
                        EventParamBuilder flagParam = null;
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
                            this.services.getLogger().getErrorLogger()
                                    .logWithArg(NPStringFog.decode(""),
                                            AppLogger.wrapSensitive(collector.bundle.getAppId()));
                        }
                    }
                }

                // Works on a copy of the parameter list, so the indexes found here stay valid for
                // the single removal each branch performs.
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
                        // A value that is neither an integer nor a double is removed together with
                        // the flag parameter, and error parameters with code 18 are added in its
                        // place.
                        if (!params.get(valueIndex).hasIntValue() && !params.get(valueIndex).hasDoubleValue()) {
                            this.services.getLogger().getWarnLoggerRemoteOnly()
                                    .log(NPStringFog.decode(""));
                            event.removeParam(valueIndex);
                            removeEventParam(event, flagParamName);
                            addEventParams(event, 18, "");
                        } else {
                            // The code parameter must be exactly three letters.
                            boolean validCode = false;
                            // The length test counts UTF-16 units, while the letter test walks
                            // code points. Examples: "abc" passes, "ab" fails on length, and "a1c"
                            // fails at its second character. A missing code parameter also fails
                            // and yields error code 19.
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
                                this.services.getLogger().getWarnLoggerRemoteOnly()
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
                    if (ProtoUtils.findParam((ProtoEntry) event.build(), markerParamName) == null) {
                        // Primary-kind event without the marker. If a secondary-kind event is
                        // pending within 1000 ms and mergeIfMatching accepts the pair, the merged
                        // copy takes the secondary's slot and both pendings are cleared; otherwise
                        // this event becomes the pending primary. Example: a secondary at 5000 and
                        // a primary at 5800 differ by 800 and are tried, while at 6200 the gap of
                        // 1200 is too large. The current event is still appended below either way.
                        if (pendingSecondary != null && Math.abs(pendingSecondary.getTimestamp() - event.getTimestamp()) <= 1000L) {
                            EventBundle merged = (EventBundle) pendingSecondary.clone();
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
                    if (ProtoUtils.findParam((ProtoEntry) event.build(), "") == null) {
                        // Mirror case: a secondary-kind event is merged into a copy of the pending
                        // primary, and that copy takes the primary's slot.
                        if (pendingPrimary != null && Math.abs(pendingPrimary.getTimestamp() - event.getTimestamp()) <= 1000L) {
                            EventBundle merged = (EventBundle) pendingPrimary.clone();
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
                } else if (this.services.getConfig().isEnabled(collector.bundle.getAppId(), SettingsRegistry.gzipEnabled)
                        && NPStringFog.decode("").equals(event.getName())) {
                    getProtoUtils();
                    // Third kind, only when gzipEnabled is on. Within 4000 ms of a pending
                    // primary, the counters are merged without the matching check, and up to three
                    // parameters of the merged primary are copied onto this event; the merged
                    // primary then replaces its slot and stops being pending.
                    if (ProtoUtils.findParam((ProtoEntry) event.build(), "") == null && pendingPrimary != null
                            && Math.abs(pendingPrimary.getTimestamp() - event.getTimestamp()) <= 4000L) {
                        EventBundle merged = (EventBundle) pendingPrimary.clone();
                        mergeCounters(merged, event);
                        // Holds because pendingPrimary is set only in the primary-kind branch.
                        Preconditions.checkArgument(primaryEventName.equals(merged.getName()));
                        getProtoUtils();
                        EventParam copiedParam = ProtoUtils.findParam((ProtoEntry) merged.build(), copiedParamName);
                        getProtoUtils();
                        EventParam secondParam = ProtoUtils.findParam((ProtoEntry) merged.build(), NPStringFog.decode(""));
                        getProtoUtils();
                        EventParam numberParam = ProtoUtils.findParam((ProtoEntry) merged.build(), NPStringFog.decode(""));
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
                // With the aggregation flag off, values of primary-kind events are summed here. An
                // event with no parameters or no value is only logged, and the cast expects a long
                // value.
                if (!aggregateValues && primaryEventName.equals(event.getName())) {
                    if (event.getParamCount() == 0) {
                        this.services.getLogger().getWarnLogger()
                                .logWithArg(NPStringFog.decode(""),
                                        AppLogger.wrapSensitive(collector.bundle.getAppId()));
                    } else {
                        getProtoUtils();
                        Long value = (Long) ProtoUtils.getParamValue((ProtoEntry) event.build(), "");
                        if (value != null) {
                            accumulatedValue += value;
                        } else {
                            this.services.getLogger().getWarnLogger()
                                    .logWithArg(NPStringFog.decode(""),
                                            AppLogger.wrapSensitive(collector.bundle.getAppId()));
                        }
                    }
                }
                // The rewritten event goes back into the collector's list and onto the bundle.
                // bundledCount is its index there, which the pairing state relies on.
                collector.events.set(index, (ProtoEntry) event.build());
                bundledCount++;
                bundle.addEvent(event);
            }

            if (aggregateValues) {
                // Second pass, with aggregation on. Primary-kind events carrying the marker are
                // removed, and e and bundledCount are stepped back so the event that slides into
                // the freed index is not skipped. Only positive integer values count. Example:
                // values 3 and -2 plus a double give 3.
                for (int e = 0; e < bundledCount; e++) {
                    ProtoEntry bundled = bundle.getEvent(e);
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
            // The primary counter property gets the sum even when it is zero; updateEventCount
            // persists only positive sums.
            updateEventCount(bundle, accumulatedValue, false);

            String attributeName = NPStringFog.decode("");
            // One fixed-name event in the bundle is enough to delete the attribute from the
            // database; the loop stops at the first one.
            Iterator<ProtoEntry> iterator = bundle.getEventList().iterator();
            while (iterator.hasNext()) {
                if (NPStringFog.decode("").equals(iterator.next().getName())) {
                    getDatabase().deleteUserAttribute(bundle.getAppId(), attributeName);
                    break;
                }
            }
            // If the bundle carries the fixed user property, the secondary counter is updated as
            // well; otherwise a leftover attribute property is removed from the bundle and
            // reported.
            if (ProtoUtils.findUserPropertyIndex(bundle, NPStringFog.decode("")) >= 0) {
                updateEventCount(bundle, accumulatedValue, true);
            } else {
                int propertyIndex = ProtoUtils.findUserPropertyIndex(bundle, attributeName);
                if (propertyIndex >= 0) {
                    bundle.removeUserProperty(propertyIndex);
                    this.services.getLogger().getErrorLogger()
                            .logWithArg(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(collector.bundle.getAppId()));
                }
            }

            ProtoUtils protoUtils = getProtoUtils();
            protoUtils.owner.getLogger().getVerboseLogger()
                    .log(NPStringFog.decode(""));
            // When the app has a config, its record has property sync enabled and the identity
            // provider is ready, an identity property holding the identifier string and integer 1
            // replaces the property of the same fixed name, or is appended if there is none.
            if (protoUtils.analyticsService.getEventLogger().hasConfig(bundle.getAppId())) {
                AppMetadata metadata = protoUtils.analyticsService.getDatabase().getAppMetadata(bundle.getAppId());
                if (metadata != null && metadata.isPropertySyncEnabled() && protoUtils.owner.getIdentityProvider().isReady()) {
                    protoUtils.owner.getLogger().getDebugLogger()
                            .log(NPStringFog.decode(""));
                    ProtoItemBuilder propertyBuilder = ProtoItem.newBuilder();
                    propertyBuilder.setName("");
                    propertyBuilder.setStringValue(protoUtils.owner.getIdentityProvider().getIdentifier());
                    propertyBuilder.setIntValue(1L);
                    ProtoItem property = (ProtoItem) propertyBuilder.build();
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

            // Start and end are seeded with the extremes so that the first event sets both; after
            // the loop they hold the minimum and maximum event timestamps. A bundle left with no
            // events keeps the seeds, but such a bundle is not stored below.
            bundle.setStartTimestamp(Long.MAX_VALUE);
            bundle.setEndTimestamp(Long.MIN_VALUE);
            for (int e = 0; e < bundle.getEventCount(); e++) {
                ProtoEntry bundled = bundle.getEvent(e);
                if (bundled.getTimestamp() < bundle.getStartTimestamp()) {
                    bundle.setStartTimestamp(bundled.getTimestamp());
                }
                if (bundled.getTimestamp() > bundle.getEndTimestamp()) {
                    bundle.setEndTimestamp(bundled.getTimestamp());
                }
            }
            // Results are rebuilt from scratch over the final events and user properties, so none
            // computed for the old bundle remain.
            bundle.clearResults();
            bundle.clearResultState();
            bundle.addAllResults(getBatchBuilder().buildResults(bundle.getAppId(), bundle.getEventList(),
                    bundle.getUserPropertyList(), bundle.getStartTimestamp(), bundle.getEndTimestamp()));

            // Sampling: events that are dropped are left out of the rebuilt event list.
            if (this.services.getConfig().isCollectionEnabled(collector.bundle.getAppId())) {
                // Records are fetched once per name and cached in records, and every record put
                // there is saved after the loop. kept collects the surviving events; the bundle's
                // event list is replaced only if some events were dropped.
                Map<String, AppSessionRecord> records = new HashMap<>();
                List<ProtoEntry> kept = new ArrayList<>();
                SecureRandom random = this.services.getUtils().getRandomSource();
                for (int e = 0; e < bundle.getEventCount(); e++) {
                    EventBundle event = bundle.getEvent(e).toBuilder();
                    String rateParamName = NPStringFog.decode("");
                    // Events of this fixed kind carry the name of the record they belong to. Such
                    // an event survives only while that record has no lastValue, and it then picks
                    // up the record's sampling rate, when above 1, and its enabled flag.
                    if (event.getName().equals(NPStringFog.decode(""))) {
                        getProtoUtils();
                        String recordName = (String) ProtoUtils.getParamValue((ProtoEntry) event.build(), NPStringFog.decode(""));
                        AppSessionRecord record = records.get(recordName);
                        if (record == null) {
                            record = getDatabase().getAppRecord(collector.bundle.getAppId(), recordName);
                            records.put(recordName, record);
                        }
                        if (record.lastValue == null) {
                            if (record.samplingRate > 1L) {
                                getProtoUtils();
                                ProtoUtils.setParam(event, rateParamName, record.samplingRate);
                            }
                            Boolean enabled = record.enabled;
                            if (enabled != null && enabled) {
                                getProtoUtils();
                                ProtoUtils.setParam(event, NPStringFog.decode(""), 1L);
                            }
                            kept.add((ProtoEntry) event.build());
                        }
                        bundle.setEvent(e, event);
                        continue;
                    }

                    ConfigKey store = getEventLogger();
                    String storeAppId = collector.bundle.getAppId();
                    // A per-app offset is read from a user attribute; missing text falls back to
                    // 0, and unparsable text does too, with a warning.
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
                    // resolved is compared further down with the value for the previous timestamp,
                    // which decides whether an event lost to sampling is kept anyway.
                    long resolved = this.services.getUtils().resolveValue(event.getTimestamp(), offset);
                    ProtoEntry built = (ProtoEntry) event.build();
                    Long one = 1L;
                    String forceParamName = NPStringFog.decode("");
                    boolean forced = false;
                    // An event whose forcing parameter equals 1 bypasses the configured rate and
                    // is treated as rate 1.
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
                        sampleRate = getEventLogger().getSampleRate(collector.bundle.getAppId(), event.getName());
                    }
                    // A rate of zero or below is reported and the event kept, which keeps such a
                    // value away from nextInt, a method that throws for bounds of zero or less.
                    if (sampleRate <= 0) {
                        this.services.getLogger().getWarnLogger()
                                .logWithTwoArgs(NPStringFog.decode(""),
                                        event.getName(), sampleRate);
                        kept.add((ProtoEntry) event.build());
                        bundle.setEvent(e, event);
                        continue;
                    }
                    AppSessionRecord record = records.get(event.getName());
                    // A missing record is replaced by a new one with counts of 1 and this event's
                    // timestamp, so sampling can proceed; it is saved only if a later step puts it
                    // into records.
                    if (record == null) {
                        record = getDatabase().getAppRecord(collector.bundle.getAppId(), event.getName());
                        if (record == null) {
                            this.services.getLogger().getWarnLogger()
                                    .logWithTwoArgs(NPStringFog.decode(""),
                                            collector.bundle.getAppId(), event.getName());
                            record = new AppSessionRecord(collector.bundle.getAppId(), event.getName(), 1L, 1L, 1L,
                                    event.getTimestamp(), 0L, null, null, null, null);
                        }
                    }
                    getProtoUtils();
                    Long storedValue = (Long) ProtoUtils.getParamValue((ProtoEntry) event.build(), NPStringFog.decode(""));
                    Boolean hasStoredValue = storedValue != null;
                    // Rate 1 keeps every event. If the event carries a stored value and the record
                    // holds any sampling fields, a copy of the record with those fields cleared is
                    // queued for saving.
                    if (sampleRate == 1) {
                        kept.add((ProtoEntry) event.build());
                        if (hasStoredValue && (record.lastValue != null || record.samplingRate != null || record.enabled != null)) {
                            AppSessionRecord cleared = record.copyWith(null, null, null);
                            records.put(event.getName(), cleared);
                        }
                        bundle.setEvent(e, event);
                        continue;
                    }
                    // nextInt(rate) returns 0 with probability 1/rate. Example: at rate 10, about
                    // one event in ten survives, marked with rate 10, and the record notes its
                    // timestamp and resolved value.
                    if (random.nextInt(sampleRate) == 0) {
                        getProtoUtils();
                        Long rate = (long) sampleRate;
                        ProtoUtils.setParam(event, rateParamName, rate);
                        kept.add((ProtoEntry) event.build());
                        if (hasStoredValue) {
                            record = record.copyWith(null, rate, null);
                        }
                        records.put(event.getName(), record.withTimestamp(event.getTimestamp(), resolved));
                    } else {
                        // An event lost to sampling is kept anyway, marked with flag 1 and the
                        // rate, when its resolved value differs from the previous one (the cached
                        // value, or one resolved from the event's previous timestamp). Otherwise
                        // it is dropped, and its stored value, if it has one, is saved on the
                        // record.
                        long previous;
                        Long cached = record.cachedValue;
                        if (cached != null) {
                            previous = cached;
                        } else {
                            previous = this.services.getUtils().resolveValue(event.getPreviousTimestamp(), offset);
                        }
                        if (previous != resolved) {
                            getProtoUtils();
                            ProtoUtils.setParam(event, NPStringFog.decode(""), 1L);
                            getProtoUtils();
                            Long rate = (long) sampleRate;
                            ProtoUtils.setParam(event, rateParamName, rate);
                            kept.add((ProtoEntry) event.build());
                            AppSessionRecord updated = hasStoredValue.booleanValue() ? record.copyWith(null, rate, Boolean.TRUE) : record;
                            records.put(event.getName(), updated.withTimestamp(event.getTimestamp(), resolved));
                        } else if (hasStoredValue) {
                            records.put(event.getName(), record.copyWith(storedValue, null, null));
                        }
                    }
                    bundle.setEvent(e, event);
                }
                // When nothing was dropped, the bundle keeps its list, including the rewritten
                // events set above.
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
                this.services.getLogger().getErrorLogger()
                        .logWithArg(NPStringFog.decode(""),
                                AppLogger.wrapSensitive(collector.bundle.getAppId()));
            } else if (bundle.getEventCount() > 0) {
                // Links the bundle to the previous one for this app. Example: a stored end of 900
                // and start of 500 give a previous end of 900 and a previous start of 500; with a
                // start of 0 the previous start falls back to 900, and with both at 0 both fields
                // are cleared.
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
                // The bundle index rises by one for each stored non-empty bundle, and the record
                // keeps this bundle's span for the next one.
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
                this.services.getContextHolder();
                // The config version comes from the cached config. With no cached version and no
                // gmp app id it is -1; with a gmp app id it stays unset and a warning is logged.
                MessageResourceExtra config = getEventLogger().getConfigMessage(collector.bundle.getAppId());
                if (config != null && config.hasVersion()) {
                    bundle.setConfigVersion(config.getVersion());
                } else if (TextUtils.isEmpty(collector.bundle.getGmpAppId())) {
                    bundle.setConfigVersion(-1L);
                } else {
                    this.services.getLogger().getWarnLogger()
                            .logWithArg(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(collector.bundle.getAppId()));
                }

                MeasurementDatabase database = getDatabase();
                ProtoMessage message = (ProtoMessage) bundle.build();
                database.checkThread();
                database.checkInitialized();
                Preconditions.checkNotNull(message);
                Preconditions.checkNotEmpty(message.getAppId());
                // The insert needs the end timestamp computed above, which a non-empty bundle
                // always has.
                Preconditions.checkState(message.hasEndTimestamp());
                database.prepareWrite();
                long now = database.owner.getClock().currentTimeMillis();
                long bundleEnd = message.getEndTimestamp();
                database.owner.getConfig();
                // Bundles ending outside now plus or minus the configured window are only logged,
                // not refused. Example: with a window W, an end before now minus W logs the first
                // warning, and an end after now plus W logs the second.
                if (bundleEnd >= now - ConfigReader.getTimeWindow()) {
                    long bundleEndAgain = message.getEndTimestamp();
                    database.owner.getConfig();
                    if (bundleEndAgain > ConfigReader.getTimeWindow() + now) {
                        database.owner.getLogger().getWarnLogger()
                                .logWithThreeArgs(NPStringFog.decode(""),
                                        AppLogger.wrapSensitive(message.getAppId()), now, message.getEndTimestamp());
                    }
                } else {
                    database.owner.getLogger().getWarnLogger()
                            .logWithThreeArgs(NPStringFog.decode(""),
                                    AppLogger.wrapSensitive(message.getAppId()), now, message.getEndTimestamp());
                }
                // The serialized bundle is compressed and stored with its app id, end time and the
                // within-limit flag, plus the retry count when present. A failed insert or
                // compression is logged, and the method goes on to delete the raw rows.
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
            // The delete clause lists the row ids between a fixed prefix and suffix, with a fixed
            // separator between ids. Example: ids 4, 7 and 9 are appended as 4, separator, 7,
            // separator, 9. A deleted count that differs from the number of ids is only logged.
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
                // The app id is bound twice into a cleanup statement; a SQLite failure is logged
                // and does not prevent the commit.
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

	/**
	 * Adds delta to a stored counter property and mirrors the new total into the bundle's items;
	 * the flag picks one of two fixed counter names. Example: a stored 40 and a delta of 5 give
	 * 45, and no stored value gives 5. The database write and the log happen only for positive
	 * deltas, so a zero or negative delta changes only the bundle.
	 */
	public final void updateEventCount(final MessageBuilder3 builder, final long delta, final boolean secondaryCounter) {
		final String counterName;
		if (true != secondaryCounter) {
			counterName = NPStringFog.decode("");
		} else {
			counterName = NPStringFog.decode("");
		}

		final UserPropertyRecord existing = this.getDatabase().getUserAttribute(builder.getName(), counterName);
		UserPropertyRecord updated;
		// A stored value is expected to be a Long; the cast fails for other types.
		if (existing != null && existing.value != null) {
			updated = new UserPropertyRecord(builder.getName(), NPStringFog.decode(""), counterName, this.services.getClock().now(), (Long) existing.value + delta);
		} else {
			updated = new UserPropertyRecord(builder.getName(), NPStringFog.decode(""), counterName, this.services.getClock().now(), delta);
		}

		final ProtoItemBuilder itemBuilder = ProtoItem.newBuilder();
		itemBuilder.setName(counterName);
		itemBuilder.setTimestamp(this.services.getClock().now());
		itemBuilder.setValue((Long) updated.value);
		final ProtoItem item = (ProtoItem) itemBuilder.build();
		final int index = ProtoUtils.findNameIndex(builder, counterName);
		if (index >= 0) {
			builder.setItemAt(index, item);
		} else {
			builder.setItem(item);
		}

		if (delta > 0L) {
			this.getDatabase().insertUserProperty(updated);
			final String label = true != secondaryCounter ? NPStringFog.decode("")
					: NPStringFog.decode("");
			this.services.getLogger().getVerboseLogger().logTagged(NPStringFog.decode(""), label, updated.value);
		}

	}

	/**
	 * Merges second into first when both carry the same string in a fixed parameter; first must be
	 * of the primary kind or checkArgument throws. If second lacks the parameter, or the two
	 * strings differ (including when only first lacks it), the method returns false and changes
	 * nothing.
	 */
	public final boolean mergeIfMatching(final EventBundle first, final EventBundle second) {
		final String name = first.getName();
		Preconditions.checkArgument(NPStringFog.decode("").equals(name));
		this.getEventHelper();
		final EventParam firstParam = ProtoUtils.findParam((ProtoEntry) first.getProto(), NPStringFog.decode(""));
		String secondValue = null;
		final String firstValue = firstParam == null ? null : firstParam.getStringValue();
		this.getEventHelper();
		final EventParam secondParam = ProtoUtils.findParam((ProtoEntry) second.getProto(), NPStringFog.decode(""));
		if (secondParam != null) {
			secondValue = secondParam.getStringValue();
		}

		if (secondValue != null && secondValue.equals(firstValue)) {
			this.mergeCounters(first, second);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Adds the source's positive long counter to the target's and marks the source with a fixed
	 * parameter set to 1. The source must carry the counter parameter. Example: a source of 300
	 * and a target of 200 give a target of 500; a target of -5, or none, gives 300; a source of 0
	 * changes nothing.
	 */
	public final void mergeCounters(final EventBundle source, final EventBundle target) {
		final String name = source.getName();
		Preconditions.checkArgument(NPStringFog.decode("").equals(name));
		this.getEventHelper();
		final ProtoEntry sourceEntry = (ProtoEntry) source.getProto();
		final String paramName = NPStringFog.decode("");
		final EventParam sourceParam = ProtoUtils.findParam(sourceEntry, paramName);
		if (sourceParam.hasLongValue() && sourceParam.getLongValue() > 0L) {
			final long sourceValue = sourceParam.getLongValue();
			this.getEventHelper();
			final EventParam targetParam = ProtoUtils.findParam((ProtoEntry) target.getProto(), paramName);
			final long total = targetParam != null && targetParam.getLongValue() > 0L ? sourceValue + targetParam.getLongValue() : sourceValue;
			this.getEventHelper();
			ProtoUtils.setOrAddParam(target, paramName, total);
			this.getEventHelper();
			ProtoUtils.setOrAddParam(source, NPStringFog.decode(""), 1L);
		}

	}

	/**
	 * Must run on the worker thread. Returns true when any app record exists or a stored version
	 * string is present; scheduleUpload and the continuation in handleUploadResult both depend on
	 * it.
	 */
	public final boolean hasPendingData() {
		this.services.getExecutor().checkOnWorkerThread();
		this.checkInitialized();
		return this.getDatabase().hasAppRecords() || !TextUtils.isEmpty(this.getDatabase().getStoredVersion());
	}

	/**
	 * Decides when the next upload runs and arms either the job scheduler or the alarm, or cancels
	 * both. Both are cancelled during a hold-off after a failure, when measurement is not allowed,
	 * when there is no pending data, or when the computed time is 0.
	 */
	public final void scheduleUpload() {
		this.services.getExecutor().checkOnWorkerThread();
		this.checkInitialized();
		if (this.lastSyncTime > 0L) {
			// The hold-off lasts 3600000 ms, one hour. Example: a lastSyncTime of 1000000 and an
			// elapsed clock of 2800000 leave 1800000 ms, so both schedulers are cancelled; once
			// the hour has passed, the field is cleared and scheduling proceeds.
			final long remaining = 3600000L - Math.abs(this.services.getClock().elapsedRealtime() - this.lastSyncTime);
			if (remaining > 0L) {
				final Logger2 logger = this.services.getLogger().getVerboseLogger();
				final Long remainingValue = remaining;
				logger.logValue(NPStringFog.decode(""), remainingValue);
				this.getAlarmScheduler().cancel();
				this.getJobScheduler().cancel();
				return;
			}

			this.lastSyncTime = 0L;
		}

		if (this.services.isMeasurementAllowed() && this.hasPendingData()) {
			final long now = this.services.getClock().now();
			this.services.getConfig();
			final long baseDelay = Math.max(0L, SettingsRegistry.shortTimeoutMs.getValue(null).longValue());
			// Data counts as prioritized when users or rows are present. This picks the interval
			// flag: pollIntervalMs when the config string is set and differs from a fixed value,
			// networkTimeoutMs otherwise, and retryBackoffMs when the data is not prioritized.
			final boolean prioritized = this.getDatabase().hasUsers() || this.getDatabase().hasRows();

			final AppMeasurementManager manager = this.services;
			final FlagValue<Long> intervalFlag;
			if (prioritized) {
				final String configValue = manager.getConfig().getStringValue();
				if (!TextUtils.isEmpty(configValue) && !NPStringFog.decode("").equals(configValue)) {
					this.services.getConfig();
					intervalFlag = SettingsRegistry.pollIntervalMs;
				} else {
					this.services.getConfig();
					intervalFlag = SettingsRegistry.networkTimeoutMs;
				}
			} else {
				manager.getConfig();
				intervalFlag = SettingsRegistry.retryBackoffMs;
			}

			final long interval = Math.max(0L, intervalFlag.getValue(null).longValue());
			final long lastSync = this.services.getPrefs().lastSyncMarker.get();
			final long lastUpload = this.services.getPrefs().lastUploadMarker.get();
			// The larger of the two database values serves as the reference time; 0 means there is
			// nothing to upload, and nextRun stays 0.
			final long lastRecord = Math.max(this.getDatabase().countAll(), this.getDatabase().countRows());
			long nextRun;
			if (lastRecord == 0L) {
				nextRun = 0L;
			} else {
				// now - |x - now| folds a time ahead of the clock back into the past by the same
				// distance, so a value in the future never yields a time later than now. Example:
				// now 10000 and a reference of 10400 give 9600.
				final long adjustedRecord = now - Math.abs(lastRecord - now);
				final long syncAge = Math.abs(lastSync - now);
				final long adjustedUpload = now - Math.abs(lastUpload - now);
				// latest is the more recent of the folded sync and upload marks.
				final long latest = Math.max(now - syncAge, adjustedUpload);
				// Base case: the reference plus the base delay. Prioritized data with a positive
				// latest instead waits one interval after the earlier of reference and latest, and
				// when isExpired(latest, interval) is false the time becomes latest plus the
				// interval.
				nextRun = adjustedRecord + baseDelay;
				if (prioritized && latest > 0L) {
					nextRun = Math.min(adjustedRecord, latest) + interval;
				}

				if (!this.getEventHelper().isExpired(latest, interval)) {
					nextRun = latest + interval;
				}

				// When an upload attempt came at or after the reference, doubling steps of
				// halfHourIntervalMs are added until nextRun passes that attempt, at most min(20,
				// maxAttempts) of them; running out of steps sets nextRun to 0. Example: a step of
				// 1800000, nextRun 1000 and an upload mark of 5000000 give 1801000 after the first
				// step, and the second step adds 3600000 for 5401000, which passes the mark.
				if (adjustedUpload != 0L && adjustedUpload >= adjustedRecord) {
					int attempt = 0;
					while (true) {
						this.services.getConfig();
						if (attempt >= Math.min(20, Math.max(0, SettingsRegistry.maxAttempts.getValue(null).intValue()))) {
							// no backoff step passed the last upload: nothing to schedule
							nextRun = 0L;
							break;
						}
						this.services.getConfig();
						nextRun += Math.max(0L, SettingsRegistry.halfHourIntervalMs.getValue(null).longValue()) * (1L << attempt);
						if (nextRun > adjustedUpload) {
							break;
						}
						attempt++;
					}
				}
			}

			if (nextRun == 0L) {
				this.services.getLogger().getVerboseLogger().logMessage(NPStringFog.decode(""));
				this.getAlarmScheduler().cancel();
				this.getJobScheduler().cancel();
			} else if (this.getQueueStore().hasEvents()) {
				// With events queued, the job scheduler is armed. When isExpired(lastPurge,
				// minGap) is false, the job runs no earlier than lastPurge plus minGap, and an
				// overdue time is replaced by the throttle interval while the sync mark is set to
				// now. Without queued events, the alarm is armed instead and the job cancelled.
				final long lastPurge = this.services.getPrefs().lastPurgeMarker.get();
				this.services.getConfig();
				final long minGap = Math.max(0L, SettingsRegistry.sessionTimeoutMs.getValue(null).longValue());
				final long scheduled = !this.getEventHelper().isExpired(lastPurge, minGap) ? Math.max(nextRun, lastPurge + minGap) : nextRun;

				this.getAlarmScheduler().cancel();
				long delay = scheduled - this.services.getClock().now();
				if (delay <= 0L) {
					this.services.getConfig();
					delay = Math.max(0L, SettingsRegistry.throttleIntervalMs.getValue(null).longValue());
					this.services.getPrefs().lastSyncMarker.set(this.services.getClock().now());
				}

				final Logger2 logger = this.services.getLogger().getVerboseLogger();
				final Long delayValue = delay;
				logger.logValue(NPStringFog.decode(""), delayValue);
				this.getJobScheduler().scheduleAfter(delay);
			} else {
				this.services.getLogger().getVerboseLogger().logMessage(NPStringFog.decode(""));
				this.getAlarmScheduler().schedule();
				this.getJobScheduler().cancel();
			}
		} else {
			this.services.getLogger().getVerboseLogger().logMessage(NPStringFog.decode(""));
			this.getAlarmScheduler().cancel();
			this.getJobScheduler().cancel();
		}
	}

	/**
	 * Must run on the worker thread. Runs the deferred tasks in insertion order, and then empties
	 * the list, only when no config fetch, upload or upload pass is in flight; otherwise it logs
	 * the three flags and leaves the tasks for a later call, which each of those paths makes in
	 * its finally block.
	 */
	public final void runPendingTasks() {
		this.services.getExecutor().checkOnWorkerThread();
		if (!this.hasPendingSession && !this.isConsentDenied && !this.active) {
			this.services.getLogger().getVerboseLogger().logMessage(NPStringFog.decode(""));
			final List<Runnable> tasks = this.pendingTasks;
			if (tasks == null) {
				return;
			}

			for (Runnable task : tasks) {
				task.run();
			}

			this.pendingTasks.clear();
		} else {
			this.services.getLogger().getVerboseLogger().logDetailed(NPStringFog.decode(""), this.hasPendingSession, this.isConsentDenied, this.active);
		}

	}

	/**
	 * Compares a stored record with the installed package: TRUE when they match, FALSE when they
	 * differ, and null when the package is not installed. A stored version code of
	 * Integer.MIN_VALUE means there is no code, so the version name decides instead, and a null
	 * stored name never matches. Example: a stored code of 42 and an installed code of 42 give
	 * TRUE.
	 */
	public final Boolean checkAppVersion(final AppMetadata metadata) {
		try {
			if (metadata.getVersionCode() != -2147483648L) {
				final int versionCode = PackageWrappers.of(this.services.getContext()).getPackageInfo(metadata.getPackageName(), 0).versionCode;
				if (metadata.getVersionCode() == versionCode) {
					return Boolean.TRUE;
				}
			} else {
				final String versionName = PackageWrappers.of(this.services.getContext()).getPackageInfo(metadata.getPackageName(), 0).versionName;
				if (metadata.getVersionName() != null && metadata.getVersionName().equals(versionName)) {
					return Boolean.TRUE;
				}
			}
		} catch (final PackageManager.NameNotFoundException e) {
			// Only a missing package yields null; buildAppMetadata treats null as a match, and
			// dispatchUpload proceeds with a warning.
			return null;
		}

		return Boolean.FALSE;
	}

	/**
	 * Rebuilds request data for an app from its stored record, for callers that do not supply it.
	 * It returns null when there is no record or no version name (logged at debug level) or when
	 * the installed version differs (logged as an error). An uninstalled package, for which
	 * checkAppVersion returns null, still counts as a match.
	 */
	public final RequestInfo buildAppMetadata(final String appId) {
		Object logArgument = appId;
		final AppMetadata metadata = this.getDatabase().getAppMetadata(appId);
		Logger2 logger;
		String message;
		if (metadata != null && !TextUtils.isEmpty(metadata.getVersionName())) {
			final Boolean versionMatches = this.checkAppVersion(metadata);
			if (versionMatches == null || versionMatches) {
				final String gmpAppId = metadata.getGmpAppId();
				final String versionName = metadata.getVersionName();
				final long versionCode = metadata.getVersionCode();
				final String appInstanceId = metadata.getAppInstanceId();
				final long firstOpenTime = metadata.getFirstOpenTime();
				final long startTime = metadata.getStartTime();
				final boolean optedOut = metadata.isOptedOut();
				final String firebaseInstanceId = metadata.getFirebaseInstanceId();
				final long lastSessionTime = metadata.getLastSessionTime();
				final boolean trackingEnabled = metadata.isTrackingEnabled();
				final String partnerId = metadata.getPartnerId();
				final Boolean consentFlag = metadata.getConsentFlag();
				final long sessionCount = metadata.getSessionCount();
				final List<String> eventList = metadata.getEventList();
				ExperimentsFlags.ensureLoaded();
				String adsId;
				// The ads id and the preview value are filled only when their flags are on;
				// otherwise they are null or a fixed value.
				if (this.services.getConfig().isFlagEnabled(appId, SettingsRegistry.experimentsEnabled)) {
					adsId = metadata.getAdsId();
				} else {
					adsId = null;
				}

				ExperimentHelper.ensureLoaded();
				String entryValue;
				if (this.services.getConfig().isFlagEnabled(null, SettingsRegistry.previewEnabled)) {
					entryValue = this.loadEntry(appId).getValue();
				} else {
					entryValue = NPStringFog.decode("");
				}

				return new RequestInfo(appId, gmpAppId, versionName, versionCode, appInstanceId, firstOpenTime, startTime, (String) null, optedOut, false, firebaseInstanceId, lastSessionTime, 0L, 0, trackingEnabled, false, partnerId, consentFlag, sessionCount, eventList, adsId, entryValue);
			}

			logger = this.services.getLogger().getErrorLogger();
			logArgument = AppLogger.wrapSensitive(appId);
			message = NPStringFog.decode("");
		} else {
			logger = this.services.getLogger().getDebugLogger();
			message = NPStringFog.decode("");
		}

		logger.logValue(message, logArgument);
		return null;
	}

	/**
	 * Requires a gmp app id or a firebaseInstanceId; with the experiments flag on, an app instance
	 * id is also enough.
	 */
	public final boolean hasUsableData(final RequestInfo request) {
		ExperimentsFlags.ensureLoaded();
		if (this.services.getConfig().isFlagEnabled(request.appId, SettingsRegistry.experimentsEnabled)) {
			return !TextUtils.isEmpty(request.gmpAppId) || !TextUtils.isEmpty(request.appInstanceId) || !TextUtils.isEmpty(request.firebaseInstanceId);
		} else {
			return !TextUtils.isEmpty(request.gmpAppId) || !TextUtils.isEmpty(request.firebaseInstanceId);
		}
	}

	/**
	 * Clears stored data, seeds the sync mark with now if none was ever set, and then recomputes
	 * the schedule.
	 */
	public final void resetAndSchedule() {
		this.services.getExecutor().checkOnWorkerThread();
		this.getDatabase().clearAll();
		if (this.services.getPrefs().lastSyncMarker.get() == 0L) {
			this.services.getPrefs().lastSyncMarker.set(this.services.getClock().now());
		}

		this.scheduleUpload();
	}

	public final ConfigReader getConfig() {
		return this.services.getConfig();
	}

	/**
	 * The getters below return a component only after verifyInitialized has passed, so they throw
	 * IllegalStateException until that component has been built and started.
	 */
	public final ConfigKey getEventLogger() {
		verifyInitialized(this.config);
		return this.config;
	}

	public final EventStorage getQueueStore() {
		verifyInitialized(this.context);
		return this.context;
	}

	public final MeasurementDatabase getDatabase() {
		verifyInitialized(this.dbHelper);
		return this.dbHelper;
	}

	@Override
	public final Context getContext() {
		return this.services.getContext();
	}

	/**
	 * This registry is constructed in initialize without a start call, so the only thing refused
	 * here is a missing instance.
	 */
	public final ListenerRegistry getAlarmScheduler() {
		final ListenerRegistry scheduler = this.taskRunner;
		if (scheduler == null) {
			throw new IllegalStateException(NPStringFog.decode(""));
		} else {
			return scheduler;
		}
	}

	@Override
	public final Clock getClock() {
		return this.services.getClock();
	}

	public final UploadJobScheduler getJobScheduler() {
		verifyInitialized(this.configLoader);
		return this.configLoader;
	}

	@Override
	public final AppLogger getLogger() {
		return this.services.getLogger();
	}

	public final AudienceFilterProcessor getBatchBuilder() {
		verifyInitialized(this.batchBuilder);
		return this.batchBuilder;
	}

	/**
	 * With strict mode on, the event is rebuilt with the app's stored default parameters and its
	 * config applied. With the user property flag on, an event with a fixed name whose source
	 * parameter has a fixed value and whose value parameter is non-empty also sets a user
	 * property, stamped with the event's timestamp, before the event itself is dispatched.
	 */
	public final void processEvent(EventParcel event, final RequestInfo request) {
		StrictModeFlags.ensureLoaded();
		if (this.services.getConfig().isFlagEnabled((String) null, SettingsRegistry.strictModeEnabled)) {
			final EventRecord2 eventRecord = EventRecord2.fromEventRecord(event);
			this.services.getUtils().fillParams(eventRecord.params, this.getDatabase().getEventParams(request.appId));
			this.services.getUtils().applyConfig(eventRecord, this.services.getConfig().getValueFor(request.appId));
			event = eventRecord.toEvent();
		}

		if (this.services.getConfig().isFlagEnabled((String) null, SettingsRegistry.eventUserPropertyEnabled)) {
			final String name = event.name;
			if (NPStringFog.decode("").equals(name)) {
				final String source = event.params.getString(NPStringFog.decode(""));
				if (NPStringFog.decode("").equals(source)) {
					final String value = event.params.getString(NPStringFog.decode(""));
					if (!TextUtils.isEmpty(value)) {
						final long timestamp = event.timestamp;
						final String propertyName = NPStringFog.decode("");
						this.storeUserProperty(new UserAttributeParcel(propertyName, timestamp, value, ""), request);
					}
				}
			}
		}

		this.dispatchEvent(event, request);
	}

	public final NoOpAnalyticsHelper getDataSource() {
		verifyInitialized(this.listener);
		return this.listener;
	}

	/**
	 * Validates the event and filters it by the request's allowed names. Then, in one transaction,
	 * it settles the app's conditional user properties around the event's timestamp and stores the
	 * resulting events in this order: events of timed-out properties, events of expired
	 * properties, this event, and events of properties it triggered, each re-stamped with this
	 * event's timestamp.
	 */
	public final void dispatchEvent(final EventParcel event, final RequestInfo request) {
		EventParcel current = event;
		Preconditions.checkNotNull(request);
		Preconditions.checkNotEmpty(request.appId);
		this.services.getExecutor().checkOnWorkerThread();
		this.checkInitialized();
		final String appId = request.appId;
		final long timestamp = event.timestamp;
		this.getEventHelper();
		if (!ProtoUtils.isValidForApp(event, request)) {
			return;
		}

		// A request whose collection is off only refreshes the app record.
		if (!request.enabled) {
			this.updateAppMetadata(request);
			return;
		}

		// With an allow-list, unlisted names are dropped with a debug log, and a listed event is
		// rebuilt with a fixed long parameter set to 1.
		final List<String> allowedNames = request.allowedEventNames;
		if (allowedNames != null) {
			if (!allowedNames.contains(event.name)) {
				this.services.getLogger().getDebugLogger().logDetailed(NPStringFog.decode(""), appId, event.name, event.origin);
				return;
			}

			final Bundle bundle = event.params.toBundle();
			bundle.putLong(NPStringFog.decode(""), 1L);
			current = new EventParcel(event.name, new app.analytics.internal.EventBundle(bundle), event.origin, event.timestamp);
		}

		this.getDatabase().beginTransaction();
		try {
			// conditional properties whose trigger window has passed
			final MeasurementDatabase timeoutDatabase = this.getDatabase();
			Preconditions.checkNotEmpty(appId);
			timeoutDatabase.checkOnWorkerThread();
			timeoutDatabase.checkInitialized();
			List<ConditionalProperty> timedOut;
			// A negative timestamp skips the query with a warning and leaves an empty list; each
			// of the three phases below does the same.
			if (timestamp < 0L) {
				timeoutDatabase.manager.getLogger().getWarningLogger()
						.logTagged(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), timestamp);
				timedOut = Collections.emptyList();
			} else {
				final String[] args = {appId, String.valueOf(timestamp)};
				timedOut = timeoutDatabase.queryConditionalProperties(NPStringFog.decode(""), args);
			}

			// Timed-out properties: the timed-out event is stored and the property deleted. Unlike
			// in the expiry phase, the user property stays.
			for (ConditionalProperty property : timedOut) {
				if (property != null) {
					this.services.getLogger().getVerboseLogger().logDetailed(NPStringFog.decode(""), property.appId,
							this.services.getFormatter().formatUserProperty(property.userAttribute.name), property.userAttribute.getValue());
					final EventParcel timedOutEvent = property.timedOutEvent;
					if (timedOutEvent != null) {
						this.storeEvent(new EventParcel(timedOutEvent, timestamp), request);
					}
					this.getDatabase().deleteConditionalProperty(appId, property.userAttribute.name);
				}
			}

			// conditional properties whose lifetime has ended
			final MeasurementDatabase expiryDatabase = this.getDatabase();
			Preconditions.checkNotEmpty(appId);
			expiryDatabase.checkOnWorkerThread();
			expiryDatabase.checkInitialized();
			List<ConditionalProperty> expired;
			if (timestamp < 0L) {
				expiryDatabase.manager.getLogger().getWarningLogger()
						.logTagged(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), timestamp);
				expired = Collections.emptyList();
			} else {
				final String[] args = {appId, String.valueOf(timestamp)};
				expired = expiryDatabase.queryConditionalProperties(NPStringFog.decode(""), args);
			}

			// Expired properties lose their user property and their conditional row. Their events
			// are collected first and stored only after the loop.
			final List<EventParcel> expiredEvents = new ArrayList<>(expired.size());
			for (ConditionalProperty property : expired) {
				if (property != null) {
					this.services.getLogger().getVerboseLogger().logDetailed(NPStringFog.decode(""), property.appId,
							this.services.getFormatter().formatUserProperty(property.userAttribute.name), property.userAttribute.getValue());
					this.getDatabase().deleteUserAttribute(appId, property.userAttribute.name);
					final EventParcel expiredEvent = property.expiredEvent;
					if (expiredEvent != null) {
						expiredEvents.add(expiredEvent);
					}
					this.getDatabase().deleteConditionalProperty(appId, property.userAttribute.name);
				}
			}

			for (EventParcel expiredEvent : expiredEvents) {
				this.storeEvent(new EventParcel(expiredEvent, timestamp), request);
			}

			// conditional properties triggered by this event
			final MeasurementDatabase triggerDatabase = this.getDatabase();
			final String eventName = current.name;
			Preconditions.checkNotEmpty(appId);
			Preconditions.checkNotEmpty(eventName);
			triggerDatabase.checkOnWorkerThread();
			triggerDatabase.checkInitialized();
			List<ConditionalProperty> triggered;
			if (timestamp < 0L) {
				triggerDatabase.manager.getLogger().getWarningLogger()
						.logDetailed(NPStringFog.decode(""),
								AppLogger.wrapSensitive(appId), triggerDatabase.manager.getFormatter().formatEventName(eventName), timestamp);
				triggered = Collections.emptyList();
			} else {
				final String[] args = {appId, eventName, String.valueOf(timestamp)};
				triggered = triggerDatabase.queryConditionalProperties(NPStringFog.decode(""), args);
			}

			// Triggered properties: the user property is written with this event's timestamp and
			// the outcome logged as verbose or error. The property is then saved as active with
			// the new value, and its triggered event is stored after the current one.
			final List<EventParcel> triggeredEvents = new ArrayList<>(triggered.size());
			for (ConditionalProperty property : triggered) {
				if (property != null) {
					final UserAttributeParcel attribute = property.userAttribute;
					final UserPropertyRecord record = new UserPropertyRecord(property.appId, property.origin, attribute.name, timestamp, attribute.getValue());
					Logger2 logger;
					String message;
					Object logAppId;
					if (this.getDatabase().insertUserProperty(record)) {
						logger = this.services.getLogger().getVerboseLogger();
						message = NPStringFog.decode("");
						logAppId = property.appId;
					} else {
						logger = this.services.getLogger().getErrorLogger();
						message = NPStringFog.decode("");
						logAppId = AppLogger.wrapSensitive(property.appId);
					}
					logger.logDetailed(message, logAppId, this.services.getFormatter().formatUserProperty(record.name), record.value);
					final EventParcel triggeredEvent = property.triggeredEvent;
					if (triggeredEvent != null) {
						triggeredEvents.add(triggeredEvent);
					}
					property.userAttribute = new UserAttributeParcel(record);
					property.active = true;
					this.getDatabase().saveConditionalProperty(property);
				}
			}

			this.storeEvent(current, request);
			for (EventParcel triggeredEvent : triggeredEvents) {
				this.storeEvent(new EventParcel(triggeredEvent, timestamp), request);
			}

			this.getDatabase().setTransactionSuccessful();
		} finally {
			this.getDatabase().endTransaction();
		}
	}

	public final ProtoUtils getEventHelper() {
		verifyInitialized(this.eventHelper);
		return this.eventHelper;
	}

	/**
	 * Processes a single incoming event: validation, sampling, counting against limits,
	 * user property updates, app session records and storage of the event.
	 */
	public final void storeEvent(EventParcel event, RequestInfo request) {
		// The column and table names are read once. Both are used in the row insert at the end,
		// and the table also in the trimming delete.
		String hashColumn = NPStringFog.decode("");
		String eventsTable = NPStringFog.decode("");
		Preconditions.checkNotNull(request);
		Preconditions.checkNotEmpty(request.appId);
		// Start of the timing that is logged at the end, where the elapsed nanoseconds are rounded
		// to the nearest millisecond.
		long startTime = System.nanoTime();
		services.getExecutor().assertWorkerThread();
		checkInitialized();
		String appId = request.appId;
		// An event that fails the identity check is dropped silently, and a request with
		// collection off only refreshes the app record.
		if (!getEventHelper().hasIdentity(event, request)) {
			return;
		}
		if (!request.enabled) {
			updateAppMetadata(request);
			return;
		}
		// A blocked event is never stored. For an ordinary app, error code 11 is reported unless
		// the event has the limited name. For a test or preview app, a config older than
		// weekIntervalMs, measured from the later of the record's two stored times, triggers
		// fetchConfig instead.
		boolean blocked = getEventLogger().isEventBlocked(appId, event.name);
		String limitedEventName = NPStringFog.decode("");
		if (blocked) {
			services.getLogger().getWarnLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
					services.getDataHelper().formatName(event.name));
			if (!getEventLogger().isTestApp(appId) && !getEventLogger().isPreviewApp(appId)) {
				if (!limitedEventName.equals(event.name)) {
					services.getUtils().reportError(eventListener, appId, 11, NPStringFog.decode(""), event.name, 0);
					return;
				}
			} else {
				AppMetadata app = getDatabase().getAppMetadata(appId);
				if (app != null) {
					long lastConfigFetchTime = Math.max(app.getLastAnalyticsTime(), app.getLastDataTime());
					long currentTime = Math.abs(services.getClock().nowMillis() - lastConfigFetchTime);
					services.getConfig();
					if (currentTime > SettingsRegistry.weekIntervalMs.getValue(null)) {
						services.getLogger().getDebugLogger().logMessage(NPStringFog.decode(""));
						fetchConfig(app);
					}
				}
			}
			return;
		}
		FlagCache.ensureLoaded();
		// With the wifiOnly flag on, the app's configured sample rate is applied to a copy of the
		// event.
		if (services.getConfig().getBoolean(null, SettingsRegistry.wifiOnlyEnabled)) {
			EventRecord2 newEventRecord = EventRecord2.fromEventRecord(event);
			services.getUtils().applySampling(newEventRecord, services.getConfig().getSampleRate(appId));
			event = newEventRecord.toEvent();
		}
		// The description is built only when verbose logging (level 2, Log.VERBOSE) is enabled for
		// the tag.
		if (Log.isLoggable(services.getLogger().getLogTag(), 2)) {
			ConfigLoader formatter = services.getDataHelper();
			String description;
			if (event == null) {
				description = null;
			} else if (!formatter.isEnabled()) {
				description = event.toString();
			} else {
				StringBuilder builder = new StringBuilder().append(NPStringFog.decode(""))
						.append(event.timestamp).append(NPStringFog.decode("")).append(formatter.formatName(event.name))
						.append(NPStringFog.decode(""));
				app.analytics.internal.EventBundle params = event.params;
				description = builder.append(params == null ? (Object) null
						: !formatter.isEnabled() ? params.toString() : formatter.formatBundle(params.copyBundle())).toString();
			}
			services.getLogger().getVerboseLogger().log(NPStringFog.decode(""), description);
		}
		// From here on the work runs in one transaction. Every early return below, except the one
		// for an app at its key limit, marks the transaction successful first, so counters already
		// updated are kept.
		getDatabase().beginTransaction2();
		try {
			updateAppMetadata(request);
			// Three fixed names mark events whose value is scaled by 1000000; a fourth fixed name
			// takes the long value as it is. Example: a double of 12.5 becomes 12500000; a double
			// of 0 falls back to the long, so a long of 3 becomes 3000000; for the refund name the
			// result is negated.
			boolean isApp = NPStringFog.decode("").equals(event.name);
			String refundEventName = NPStringFog.decode("");
			boolean isGeneratedAttr = isApp || NPStringFog.decode("").equals(event.name) || refundEventName.equals(event.name);
			if (NPStringFog.decode("").equals(event.name) || isGeneratedAttr) {
				String value = event.params.getString(NPStringFog.decode(""));
				String valueKey = NPStringFog.decode("");
				long val;
				if (isGeneratedAttr) {
					double valueMulti = event.params.getDouble(valueKey) * 1000000.0;
					if (valueMulti == 0.0) {
						valueMulti = event.params.getLong(valueKey) * 1000000.0;
					}
					// Also rejects NaN.
					if (!(valueMulti <= 9.223372036854776E18) || !(valueMulti >= -9.223372036854776E18)) {
						// A scaled value outside the range of long ends processing here with a
						// warning, and the transaction is still marked successful.
						services.getLogger().getWarnLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), valueMulti);
						getDatabase().setTransactionSuccessful2();
						return;
					}
					val = Math.round(valueMulti);
					if (refundEventName.equals(event.name)) {
						val = -val;
					}
				} else {
					val = event.params.getLong(valueKey);
				}
				// A non-empty code is upper-cased in the US locale, so the result does not depend
				// on the device language, and it must match a fixed pattern. The counter
				// property's name is a fixed prefix followed by the code.
				if (!TextUtils.isEmpty(value)) {
					value = value.toUpperCase(Locale.US);
					if (value.matches(NPStringFog.decode(""))) {
						String property = NPStringFog.decode("") + value;
						UserPropertyRecord oldAttr = getDatabase().getUserAttribute(appId, property);
						UserPropertyRecord newAttr;
						// An existing long counter is increased by the value. Otherwise a cleanup
						// statement bounded by maxSessions minus one runs first, logging any
						// SQLite error, and a new counter starts at the value. If the insert is
						// refused, error code 9 is reported.
						if (oldAttr != null && oldAttr.value instanceof Long) {
							long counter = (Long) oldAttr.value;
							newAttr = new UserPropertyRecord(appId, event.origin, property, services.getClock().nowMillis(), counter + val);
						} else {
							MeasurementDatabase database = getDatabase();
							int maxValueLimit = services.getConfig().getInt(appId, SettingsRegistry.maxSessions) - 1;
							Preconditions.checkNotEmpty(appId);
							database.assertWorkerThread();
							database.assertNotInTransaction();
							try {
								SQLiteDatabase db = database.getWritableDatabase();
								db.execSQL(NPStringFog.decode(""),
										new String[]{appId, appId, String.valueOf(maxValueLimit)});
							} catch (SQLiteException e) {
								database.services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
							}
							newAttr = new UserPropertyRecord(appId, event.origin, property, services.getClock().nowMillis(), val);
						}
						if (!getDatabase().insertUserProperty(newAttr)) {
							services.getLogger().getErrorLogger().logFull(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
									services.getDataHelper().formatKey(newAttr.name), newAttr.value);
							services.getUtils().reportError(eventListener, appId, 9, null, null, 0);
						}
					}
				}
			}
			// Custom and remote status are passed to updateCounters and select the limits checked
			// below.
			boolean isCustomEvent = EventBuilder.isCustomEvent(event.name);
			boolean isRemote = limitedEventName.equals(event.name);
			services.getUtils();
			// Every Parcelable array parameter adds its length to the count.
			app.analytics.internal.EventBundle params = event.params;
			long parcelableCount;
			if (params == null) {
				parcelableCount = 0L;
			} else {
				KeySetIterator keys = new KeySetIterator(params);
				parcelableCount = 0L;
				while (keys.hasNext()) {
					Object param = params.get(keys.next());
					if (param instanceof Parcelable[]) {
						parcelableCount += ((Parcelable[]) param).length;
					}
				}
			}
			// The event counts as one plus the length of every Parcelable array parameter.
			// Example: one array of three items gives 4.
			long paramSize = parcelableCount + 1L;
			CounterValues counters = getDatabase().updateCounters(daysSinceEpoch(), appId, paramSize, true, isCustomEvent, false, isRemote, false);
			long publishedSize = counters.eventsCount;
			services.getConfig();
			// Over the overall limit the event is dropped. The error is logged only when the
			// excess is 1, 1001, 2001 and so on, rather than on every drop.
			long batchSizeLimit = publishedSize - SettingsRegistry.maxLogEntries.getValue(null).intValue();
			if (batchSizeLimit > 0) {
				if (batchSizeLimit % 1000 == 1) {
					services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), counters.eventsCount);
				}
				getDatabase().setTransactionSuccessful2();
				return;
			}
			// Custom events also face their own limit; above it they report error code 16, with
			// the same thinned logging.
			if (isCustomEvent) {
				long appCount = counters.publicEventsCount;
				services.getConfig();
				batchSizeLimit = appCount - SettingsRegistry.maxPayloadSize.getValue(null).intValue();
				if (batchSizeLimit > 0) {
					if (batchSizeLimit % 1000 == 1) {
						services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), counters.publicEventsCount);
					}
					services.getUtils().reportError(eventListener, appId, 16, NPStringFog.decode(""), event.name, 0);
					getDatabase().setTransactionSuccessful2();
					return;
				}
			}
			// Remote events face a limit clamped to the range 0 through 1000000, and the error is
			// logged only at the first excess. Example: a configured 5000000 is clamped to
			// 1000000.
			if (isRemote) {
				int maxCount = services.getConfig().getInt(request.appId, SettingsRegistry.requestBatchLimit);
				maxCount = Math.max(0, Math.min(1000000, maxCount));
				batchSizeLimit = counters.errorEventsCount - maxCount;
				if (batchSizeLimit > 0) {
					if (batchSizeLimit == 1) {
						services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), counters.errorEventsCount);
					}
					getDatabase().setTransactionSuccessful2();
					return;
				}
			}
			// The parameters are copied before the timestamp is added. For apps with a debug
			// override, two marker parameters are added as well; the second marker's key is looked
			// for again when the row is inserted.
			Bundle bundle = event.params.copyBundle();
			services.getUtils().putValue(bundle, NPStringFog.decode(""), event.timestamp);
			boolean debugOverride = services.getUtils().hasDebugOverride(appId);
			String debugKey = NPStringFog.decode("");
			if (debugOverride) {
				services.getUtils().putValue(bundle, NPStringFog.decode(""), 1L);
				services.getUtils().putValue(bundle, debugKey, 1L);
			}
			// For one fixed event name, a long user attribute is copied into the parameters.
			if (NPStringFog.decode("").equals(event.name)) {
				UserPropertyRecord src = getDatabase().getUserAttribute(request.appId, "");
				if (src != null && src.value instanceof Long) {
					services.getUtils().putValue(bundle, "", src.value);
				}
			}
			long lastEventId;
			MeasurementDatabase db = getDatabase();
			Preconditions.checkNotEmpty(appId);
			db.assertWorkerThread();
			db.assertNotInTransaction();
			// Trims the events table for this app, with a bound clamped to the range 0 through
			// 1000000. The variable holds the number of rows deleted, which is logged when
			// positive, and is 0 after a SQLite error.
			try {
				lastEventId = db.getWritableDatabase().delete(eventsTable, NPStringFog.decode(""), new String[] {appId, String.valueOf(Math.max(0, Math.min(1000000, db.services.getConfig().getInt(appId, SettingsRegistry.maxQueueEntries))))});
			} catch (SQLiteException e) {
				db.services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
				lastEventId = 0;
			}
			if (lastEventId > 0) {
				services.getLogger().getWarnLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), lastEventId);
			}
			// The session record is looked up by origin. When none exists, a custom event for an
			// app already at its maximum key count is refused with error code 8, and the method
			// returns without marking the transaction successful or scheduling an upload.
			EventRecord record = new EventRecord(services, event.origin, appId, event.name, event.timestamp, 0L, bundle);
			AppSessionRecord session = getDatabase().getAppRecord(appId, record.origin);
			if (session == null) {
				if (getDatabase().countForKey(appId) >= services.getConfig().getMaxEventCount(appId) && isCustomEvent) {
					services.getLogger().getErrorLogger().logFull(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
							services.getDataHelper().formatName(record.origin), services.getConfig().getMaxEventCount(appId));

					services.getUtils().reportError(eventListener, appId, 8, null, null, 0);
					return;
				}
				session = new AppSessionRecord(appId, record.origin, 0L, 0L, 0L, record.timestamp, 0L, null, null, null, null);
			} else {
				long newTimestamp = session.startTime;

				record = record.withTimestamp(services, newTimestamp);
				session = session.withEventTimestamp(record.timestamp);
			}
			getDatabase().insertAppRecord(session);

			services.getExecutor().assertWorkerThread();
			checkInitialized();
			Preconditions.checkNotNull(record);
			Preconditions.checkNotNull(request);
			Preconditions.checkNotEmpty(record.name);
			Preconditions.checkArgument(record.name.equals(request.appId));
			// The app-level message mirrors the request: fields are copied when non-empty or
			// non-zero, and Integer.MIN_VALUE as the level means no level.
			MessageBuilder3 eventMessageBuilder = ProtoMessage.newBuilder();
			eventMessageBuilder.setKind(1);
			eventMessageBuilder.setDefaultLabel(NPStringFog.decode(""));
			if (!TextUtils.isEmpty(request.appId)) {
				eventMessageBuilder.setSubtitle(request.appId);
			}
			if (!TextUtils.isEmpty(request.title)) {
				eventMessageBuilder.setTitle(request.title);
			}
			if (!TextUtils.isEmpty(request.description)) {
				eventMessageBuilder.setDescription(request.description);
			}
			if (request.level != -2147483648) {
				eventMessageBuilder.setLevel((int) request.level);
			}
			eventMessageBuilder.setStartTime(request.startTime);

			if (!TextUtils.isEmpty(request.gmpAppId)) {
				eventMessageBuilder.setGmpAppId(request.gmpAppId);
			}
			ExperimentHelper.ensureLoaded();
			// With the preview flag on, the region holds the stored consent entry merged with the
			// request's flags, serialized.
			if (services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)) {
				eventMessageBuilder.setRegion(loadEntry(request.appId).merge(CacheEntry.of(request.flags)).serialize());
			}
			ConfigUpdater.ensureLoaded();
			// Version and category fill only empty slots, and only when no source is set; with the
			// experiments flag off, only the category is considered.
			if (services.getConfig().getBoolean(request.appId, SettingsRegistry.experimentsEnabled)) {
				if (TextUtils.isEmpty(eventMessageBuilder.getSource()) && !TextUtils.isEmpty(request.version)) {
					eventMessageBuilder.setVersion(request.version);
				}
				if (TextUtils.isEmpty(eventMessageBuilder.getSource()) && TextUtils.isEmpty(eventMessageBuilder.getCategory()) && !TextUtils.isEmpty(request.category)) {
					eventMessageBuilder.setCategory(request.category);
				}
			} else if (TextUtils.isEmpty(eventMessageBuilder.getSource()) && !TextUtils.isEmpty(request.category)) {
				eventMessageBuilder.setCategory(request.category);
			}

			if (request.duration != 0) {
				eventMessageBuilder.setDuration(request.duration);
			}
			eventMessageBuilder.setBegin(request.begin);
			// Collect the non-zero numeric overrides whose keys carry the expected prefix, up to the configured count.
			ProtoUtils helper = getEventHelper();
			Map<String, String> overrides = SettingsRegistry.getOverrides(helper.service.services.getContext());
			List<Integer> packageOverrides;
			if (overrides != null && overrides.size() != 0) {
				packageOverrides = new ArrayList<>();
				int maxOverrides = SettingsRegistry.maxExperimentIds.getValue(null).intValue();
				// Example: with maxOverrides 3, the third qualifying non-zero value is added, the
				// limit is logged and the loop stops, so later keys are not read. Zero values are
				// skipped, and so are unparsable ones, with a warning.
				for (Map.Entry<String, String> entry : overrides.entrySet()) {
					if (!entry.getKey().startsWith(NPStringFog.decode(""))) {
						continue;
					}
					try {
						int parsed = Integer.parseInt(entry.getValue());
						if (parsed == 0) {
							continue;
						}
						packageOverrides.add(parsed);
						if (packageOverrides.size() < maxOverrides) {
							continue;
						}
						helper.services.getLogger().getWarnLogger().log(NPStringFog.decode(""), packageOverrides.size());
					} catch (NumberFormatException e) {
						helper.services.getLogger().getWarnLogger().log(NPStringFog.decode(""), e);
						continue;
					}
					break;
				}
				// An empty result becomes null, so no codes are added.
				if (packageOverrides.size() == 0) {
					packageOverrides = null;
				}
			} else {
				packageOverrides = null;
			}
			if (packageOverrides != null) {
				eventMessageBuilder.addAllCodes(packageOverrides);
			}
			CacheEntry cacheEntry = loadEntry(request.appId).merge(CacheEntry.of(request.flags));
			ExperimentHelper.ensureLoaded();
			// The advertising id goes into the message only when the preview flag is off or the
			// consent entry is empty, the provider returns a non-empty id, and the request has its
			// flag enabled. The pair's second value, when present, sets enabled.
			if (!services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled) || cacheEntry.isEmpty()) {
				Pair<String, Boolean> adIdInfo = advertisingIdProvider.getAdvertisingIdInfo(request.appId, cacheEntry);
				if (!TextUtils.isEmpty((CharSequence) adIdInfo.first) && request.flagEnabled) {
					eventMessageBuilder.setUrl((String) adIdInfo.first);
					if (adIdInfo.second != null) {
						eventMessageBuilder.setEnabled((Boolean) adIdInfo.second);
					}
				}
			}
			services.getServiceHelper().ensureInitialized();
			eventMessageBuilder.setNote(Build.MODEL);
			services.getServiceHelper().ensureInitialized();
			eventMessageBuilder.setAuthor(Build.VERSION.RELEASE);

			eventMessageBuilder.setStatus((int) services.getServiceHelper().getGmpVersion());
			eventMessageBuilder.setTrace(services.getServiceHelper().getVersionString());
			if (!services.getConfig().getBoolean(null, SettingsRegistry.landscapeEnabled)) {
				eventMessageBuilder.setWeight(request.weight);
			}
			if (services.isAnalyticsEnabled()) {
				ExperimentHelper.ensureLoaded();
				services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled);
				eventMessageBuilder.getName();
				if (!TextUtils.isEmpty(null)) {
					eventMessageBuilder.setSignature(null);
				}
			}

			// A missing app record is created here with zeroed counters and the request's fields,
			// and stored, so the label and message below always have a record to read.
			AppMetadata app = getDatabase().getAppMetadata(request.appId);
			if (app == null) {
				app = new AppMetadata(services, request.appId);
				ExperimentHelper.ensureLoaded();
				if (services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)) {
					app.setClientId(generateIdIfAllowed(cacheEntry));
				} else {
					app.setClientId(generateRandomId());
				}
				app.setLastSeen(request.lastSeen);
				app.setGmpAppId(request.gmpAppId);
				ExperimentHelper.ensureLoaded();
				if (!services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled) || cacheEntry.isEmpty()) {
					app.setAdvertisingHash(advertisingIdProvider.getHashedAdvertisingId(request.appId));
				}
				app.setEventCount(0L);
				app.setLastUploadTime(0L);
				app.setLastDayCount(0L);
				app.setDescription(request.description);
				app.setLevel(request.level);
				app.setTitle(request.title);
				app.setStartTime(request.startTime);
				app.setDuration(request.duration);
				app.setEnabled(request.enabled);
				if (!services.getConfig().getBoolean(null, SettingsRegistry.landscapeEnabled)) {
					app.setWeight(request.weight);
				}
				app.setBegin(request.begin);
				getDatabase().storeAppMetadata(app);
			}
			ExperimentHelper.ensureLoaded();
			// The client id becomes the label only when the preview flag is off or consent is
			// granted.
			if ((!services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled) || cacheEntry.isConsentGranted()) && !TextUtils.isEmpty(app.getClientId())) {
				eventMessageBuilder.setLabel(app.getClientId());
			}
			if (!TextUtils.isEmpty(app.getInstanceId())) {
				eventMessageBuilder.setMessage(app.getInstanceId());
			}
			// Every stored user property of the app is attached with its name, timestamp and typed
			// value.
			List<UserPropertyRecord> attributes = getDatabase().getUserAttributes(request.appId);
			for (int i = 0; i < attributes.size(); i++) {
				ProtoItemBuilder userPropertyBuilder = ProtoItem.newBuilder();
				userPropertyBuilder.setName(attributes.get(i).name);
				userPropertyBuilder.setTimestamp(attributes.get(i).timestamp);
				getEventHelper().setFieldValue(userPropertyBuilder, attributes.get(i).value);
				eventMessageBuilder.setItemBuilder(userPropertyBuilder);
			}
			// Labeled block: if the message cannot be stored, break leaves the block and skips the
			// event row, yet the transaction is still marked successful.
			store: {
				long rowId;
				try {
					MeasurementDatabase db3 = getDatabase();
					ProtoMessage eventMessage = (ProtoMessage) eventMessageBuilder.build();
					db3.assertWorkerThread();
					db3.assertNotInTransaction();
					Preconditions.checkNotNull(eventMessage);
					Preconditions.checkNotEmpty(eventMessage.getAppId());
					byte[] messageBuffer = eventMessage.toByteArray();
					// The message row carries a hash of its bytes. With 4,
					// SQLiteDatabase.CONFLICT_IGNORE, an insert that conflicts with an existing
					// row is skipped without error, and the event row below stores the same hash.
					rowId = db3.service.getEventHelper().computeHash(messageBuffer);
					ContentValues contentValues = new ContentValues();
					contentValues.put("", eventMessage.getAppId());
					contentValues.put(hashColumn, Long.valueOf(rowId));
					contentValues.put(NPStringFog.decode(""), messageBuffer);
					try {
						db3.getWritableDatabase().insertWithOnConflict(NPStringFog.decode(""), null, contentValues, 4);
					} catch (SQLiteException e2) {
						db3.services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(eventMessage.getAppId()), e2);
						throw e2;
					}
				} catch (RuntimeException e3) {
					// Any runtime failure while storing the message, including the rethrown SQLite
					// error, is logged and ends the block.
					services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(eventMessageBuilder.getName()), e3);
					break store;
				}
				MeasurementDatabase db4 = getDatabase();
				// The event is flagged when it carries the debug key or is a priority event still under its daily limit.
				KeySetIterator recordKeys = new KeySetIterator(record.params);
				boolean hasDebugKey = false;
				while (recordKeys.hasNext()) {
					if (debugKey.equals(recordKeys.next())) {
						hasDebugKey = true;
						break;
					}
				}
				// flagged is 1 when the parameters carry the debug key, or when the event is a
				// priority event whose daily conversions are still below priorityEventLimit.
				// Example: a limit of 10 with a count of 9 gives 1, and a count of 10 gives 0.
				int flagged;
				if (hasDebugKey) {
					flagged = 1;
				} else {
					boolean priority = getEventLogger().isPriorityEvent(record.name, record.origin);
					CounterValues dailyCounts = getDatabase().updateDailyCounters(daysSinceEpoch(), record.name, false, false, false, false, false);
					if (!priority || dailyCounts.conversionsCount >= services.getConfig().getInt(record.name, SettingsRegistry.priorityEventLimit)) {
						flagged = 0;
					} else {
						flagged = 1;
					}
				}
				db4.assertWorkerThread();
				db4.assertNotInTransaction();
				Preconditions.checkNotNull(record);
				Preconditions.checkNotEmpty(record.name);
				byte[] bArray = db4.service.getEventHelper().toProtoSnapshot(record).toByteArray();
				ContentValues contentValues = new ContentValues();
				contentValues.put("", record.name);
				contentValues.put(NPStringFog.decode(""), record.origin);
				contentValues.put(NPStringFog.decode(""), Long.valueOf(record.timestamp));
				contentValues.put(hashColumn, Long.valueOf(rowId));
				contentValues.put(NPStringFog.decode(""), bArray);
				contentValues.put(NPStringFog.decode(""), Integer.valueOf(flagged));
				try {
					// A successful insert clears lastSyncTime, so the scheduleUpload call below is
					// not held off by an earlier failure.
					if (db4.getWritableDatabase().insert(eventsTable, null, contentValues) == -1L) {
						db4.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), AppLogger.wrapSensitive(record.name));
					} else {
						this.lastSyncTime = 0L;
					}
				} catch (SQLiteException e4) {
					db4.services.getLogger().getErrorLogger().logDetail(NPStringFog.decode(""), AppLogger.wrapSensitive(record.name), e4);
				}
			}
			getDatabase().setTransactionSuccessful2();
		} finally {
			getDatabase().endTransaction2();
		}
		// Reached only when the method did not return early. The timing log rounds to the nearest
		// millisecond: 2600000 ns gives (2600000 + 500000) / 1000000 = 3 ms.
		scheduleUpload();
		services.getLogger().getVerboseLogger().log(NPStringFog.decode(""), Long.valueOf((System.nanoTime() - startTime + 500000) / 1000000));
	}

    public final ConfigLoader getConfigLoader() {
        return services.getDataHelper();
    }

    public final EventBuilder getRandomSource() {
        return services.getUtils();
    }

    public final AdvertisingIdProvider getAdvertisingIdProvider() {
        return advertisingIdProvider;
    }

    /**
     * Returns null instead of an id when the preview flag is on and the entry's audience filter is
     * not set; otherwise returns a fresh random id.
     */
    public final String generateIdIfAllowed(CacheEntry entry) {
        ExperimentHelper.load();
        if (services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled) && !entry.audienceFilterHas()) {
            return null;
        }
        return generateRandomId();
    }

    @Deprecated
    public final String generateRandomId() {
        // 128 random bits rendered as a string
        byte[] bytes = new byte[16];
        // BigInteger with signum 1 reads the 16 bytes as a non-negative number, so the formatted
        // id never has a minus sign.
        services.getUtils().getRandom().nextBytes(bytes);
        return String.format(Locale.US, NPStringFog.decode(""), new BigInteger(1, bytes));
    }

    /**
     * One upload round on the worker thread. It returns early when the consent value is null or
     * true, a hold-off is active, an upload is already in flight or nothing is pending. Otherwise
     * it folds raw events into bundles, gathers bundles under count and byte limits, builds the
     * batch and posts the request. When no app has bundles queued, it looks for an app whose
     * config should be fetched instead.
     */
    public final void uploadPendingEvents() {
        services.getExecutor().checkCurrentThread();
        checkInitialized();
        // active holds deferred tasks back for the whole round; the finally block clears it and
        // runs them however the method returns.
        active = true;
        try {
            services.getContextHolder();
            Boolean enabled = services.getConsentState().getConsentValue();
            if (enabled == null) {
                services.getLogger().warn().log(NPStringFog.decode(""));
                return;
            }
            if (enabled) {
                services.getLogger().error().log(NPStringFog.decode(""));
                return;
            }
            if (lastSyncTime > 0) {
                scheduleUpload();
                return;
            }
            services.getExecutor().checkCurrentThread();
            if (pendingIds != null) {
                services.getLogger().info().log(NPStringFog.decode(""));
                return;
            }
            if (!getQueueStore().hasPendingBatches()) {
                services.getLogger().info().log(NPStringFog.decode(""));
                scheduleUpload();
                return;
            }
            long now = services.getClock().now();
            // preprocessEvents is called at most maxRecordsPerBatch times, each time with an end
            // time of now minus the configured window, and the loop stops at the first call that
            // finds nothing.
            int maxBatches = services.getConfig().getInt(null, SettingsRegistry.maxRecordsPerBatch);
            services.getConfig();
            long maxAge = now - ConfigReader.getTimeWindow();
            for (int i = 0; i < maxBatches; i++) {
                if (!preprocessEvents(null, maxAge)) {
                    break;
                }
            }
            long lastVisit = services.getPrefs().lastUploadTime.get();
            if (lastVisit != 0) {
                long gap = now - lastVisit;
                services.getLogger().debug().log(NPStringFog.decode(""), Math.abs(gap));
            }
            String appId = getDatabase().getStoredVersion();
            if (!TextUtils.isEmpty(appId)) {
                // A bound of -1 is replaced by the first column of the first row of a query, and
                // stays -1 if the query fails or returns no row.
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
                        queueDb.services.getLogger().error().log(NPStringFog.decode(""), ex);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    lastTimestamp = maxRowId;
                }
                // batchSize caps the rows read and batchSizeMax caps the decompressed bytes. Both
                // must be positive, or checkArgument throws.
                int batchSize = services.getConfig().getInt(appId, SettingsRegistry.maxRetryCount);
                int batchSizeMax = services.getConfig().getInt(appId, SettingsRegistry.maxBufferSize);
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
                        // Each blob is gunzipped in reads of 1024 bytes. The first entry is always
                        // taken, even if it exceeds the budget; after that, an entry that would
                        // push the total past the budget ends the loop. Example: with a budget of
                        // 1000 and sizes 600, 300 and 200, the first two are taken (900), and 200
                        // would make 1100, so the loop ends.
                        do {
                            long entryId = cursor.getLong(0);
                            try {
                                byte[] blob = cursor.getBlob(1);
                                ProtoUtils decompressor = db.service.getEventHelper();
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
                                    decompressor.services.getLogger().error().log(NPStringFog.decode(""), ex);
                                    throw ex;
                                }
                                // Stop once the next entry would exceed the byte budget
                                if (!events.isEmpty() && decompressed.length + totalBytes > batchSizeMax) {
                                    break;
                                }
                                MessageBuilder3 builder = ProtoUtils.parseFromBytes(ProtoMessage.newBuilder(), decompressed);
                                // A non-null third column sets the message flags.
                                if (!cursor.isNull(2)) {
                                    int flags = cursor.getInt(2);
                                    builder.setFlags(flags);
                                }
                                totalBytes += decompressed.length;
                                events.add(Pair.create((ProtoMessage) builder.build(), entryId));
                            } catch (IOException ex) {
                                db.services.getLogger().error().log(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), ex);
                            }
                        } while (cursor.moveToNext() && totalBytes <= batchSizeMax);
                        storedEvents = events;
                    }
                } catch (SQLiteException ex) {
                    db.services.getLogger().error().log(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), ex);
                    storedEvents = Collections.emptyList();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // With the preview flag off, or when the audience check passes, the batch is cut
                // at the first message whose non-empty app id differs from the first non-empty
                // one. Example: ids A, none, A, B, A keep the first three messages. The cut never
                // falls at index 0, because the first non-empty id is the reference itself, so the
                // batch never becomes empty.
                if (!storedEvents.isEmpty()) {
                    ExperimentHelper.load();
                    if (!services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)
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
                    // Weights are kept only when the app's feature is on and, under the preview
                    // flag, the audience check passes. Under the preview flag, the URL, enabled
                    // and label fields are cleared when their own checks fail.
                    if (services.getConfig().isFeatureEnabled(appId)) {
                        ExperimentHelper.load();
                        hasFilters = !services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)
                                || getCacheEntry(appId).audienceFilterCheck();
                    }

                    ExperimentHelper.load();
                    boolean keepUrlFields = !(services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)
                            && !getCacheEntry(appId).audienceFilterCheck());
                    ExperimentHelper.load();
                    boolean keepLabel = !(services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)
                            && !getCacheEntry(appId).audienceFilterHas());

                    for (int idx = 0; idx < batchItemCount; idx++) {
                        ProtoMessage existing = storedEvents.get(idx).first;
                        MessageBuilder3 msgBuilder = existing.toBuilder();

                        long storedTime = storedEvents.get(idx).second;
                        processedIds.add(Long.valueOf(storedTime));

                        services.getConfig().getMaxBatchSize();
                        // Each message gets the literal timeout 37000, the current upload time and
                        // visible false before it is added to the batch.
                        msgBuilder.setDefaultTimeout(37000L);
                        msgBuilder.setTimestamp(now);

                        services.getContextHolder();
                        msgBuilder.setVisible(false);

                        if (!hasFilters) {
                            msgBuilder.clearWeight();
                        }

                        ExperimentHelper.load();
                        if (services.getConfig().getBoolean(null, SettingsRegistry.previewEnabled)) {
                            if (!keepUrlFields) {
                                msgBuilder.clearUrl();
                                msgBuilder.clearEnabled();
                            }
                            if (!keepLabel) {
                                msgBuilder.clearLabel();
                            }
                        }

                        // With encryption enabled, the finish field holds a hash of the message's
                        // bytes as they were just before the field is set.
                        if (services.getConfig().getBoolean(appId, SettingsRegistry.encryptionEnabled)) {
                            byte[] msgBytes = ((ProtoMessage) msgBuilder.build()).toByteArray();
                            msgBuilder.setFinish(getEventHelper().computeHash(msgBytes));
                        }

                        // Add to batch for upload
                        batchBuilder.addEvent(msgBuilder);
                    }

                    String debugUploadInfo = null;
                    // The batch is described as text only when verbose logging is on, and that
                    // text goes into the upload log.
                    if (Log.isLoggable(services.getLogger().getLogTag(), Log.VERBOSE)) {
                        String batchString = getEventHelper().describeBatch((EventBatch) batchBuilder.build());
                        debugUploadInfo = batchString;
                    }
                    getEventHelper();
                    byte[] payload = ((EventBatch) batchBuilder.build()).toByteArray();

                    // Get the upload URI from configuration
                    services.getConfig();
                    // An unparsable reporting URL ends the round before any rows are marked in
                    // flight, so the same bundles are read again next time.
                    String reportingUrlString = SettingsRegistry.primaryServerUrl.get(null);
                    URL reportingUrl = null;
                    try {
                        reportingUrl = new URL(reportingUrlString);
                    } catch (MalformedURLException ex) {
                        services.getLogger().error().log(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), reportingUrlString);
                        return;
                    }

                    // processedIds cannot be empty here, because the batch always keeps its first
                    // entry.
                    Preconditions.checkArgument(!processedIds.isEmpty());

                    // Mark events as in-flight for upload
                    if (pendingIds != null) {
                        services.getLogger().error().log(NPStringFog.decode(""));
                    } else {
                        pendingIds = new ArrayList<>(processedIds);
                    }

                    // Record the time of this upload attempt
                    services.getPrefs().lastUploadAttemptTime.set(now);

                    // The first event's name and the payload size go into the log.
                    String firstEventName = batchItemCount > 0 ? batchBuilder.getEvent(0).getName() : NPStringFog.decode("");

                    // Log upload initiation
                    services.getLogger().info().log(NPStringFog.decode(""), firstEventName, payload.length, debugUploadInfo);

                    // Flag that upload is in progress
                    isConsentDenied = true;

                    // Initiate the HTTP upload
                    EventStorage storage = getQueueStore();
                    // isConsentDenied, set just above, keeps the deferred tasks waiting until the
                    // finally block of handleUploadResult clears it.
                    UploadCallback callback = new UploadCallback(this, appId);

                    storage.checkOnWorkerThread();
                    storage.checkInitialized();
                    Preconditions.checkNotNull(reportingUrl);
                    Preconditions.checkNotNull(payload);
                    Preconditions.checkNotNull(callback);

                    // The upload task goes to the executor with the payload and no extra headers.
                    storage.services.getExecutor().execute(new HttpFetchTask(storage, appId, reportingUrl, payload, null, callback));
                }
            } else {
                // Nothing queued; look for an app whose configuration should be fetched
                lastTimestamp = -1;
                // With nothing queued, the row bound is reset, and the app id that the fixed query
                // returns for a cutoff of now minus the window gets a config fetch.
                MeasurementDatabase cleanupDb = getDatabase();
                services.getConfig();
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
                        cleanupDb.services.getLogger().info().log(NPStringFog.decode(""));
                    }
                } catch (SQLiteException ex) {
                    cleanupDb.services.getLogger().error().log(NPStringFog.decode(""), ex);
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

    /**
     * Takes an upload's outcome on the worker thread. pendingIds is detached first, so a new round
     * may start from within this call. On 200 or 204 with no error, the upload times are updated
     * and the uploaded rows deleted in one transaction. Any other outcome records the attempt
     * time, also a backoff time for 503 or 429, and then reschedules.
     */
    public final void handleUploadResult(int responseCode, Throwable error,
                                         byte[] responseBody, String appId) {
        services.getExecutor().checkCurrentThread();
        checkInitialized();
        try {
            // A missing body counts as empty so that its length can be logged.
            byte[] body = responseBody != null ? responseBody : new byte[0];
            List<Long> toRemove = pendingIds;
            pendingIds = null;

            boolean tooManyRequests = responseCode == 503 || responseCode == 429;
            boolean success = responseCode == 200 || responseCode == 204;

            if (error == null && success) {
                try {
                    long currentTime = services.getClock().now();
                    services.getPrefs().lastUploadTime.set(currentTime);
                    services.getPrefs().lastUploadAttemptTime.set(0L);
                    scheduleUpload();

                    services.getLogger().info().log(NPStringFog.decode(""), responseCode, body.length);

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
                                    // Anything other than exactly one deleted row becomes a
                                    // SQLiteException, so the tolerance check below sees it.
                                    if (database.delete(NPStringFog.decode(""), "", args) != 1) {
                                        throw new SQLiteException(NPStringFog.decode(""));
                                    }
                                } catch (SQLiteException ex) {
                                    db.services.getLogger().error().log(NPStringFog.decode(""), ex);
                                    throw ex;
                                }
                            } catch (SQLiteException ex) {
                                // A failed delete is forgiven only for ids that deleteRecords put
                                // in the snapshot, since their rows may already be gone. Any other
                                // failure is rethrown, leaving the transaction unmarked.
                                if (pendingIdsSnapshot == null || !pendingIdsSnapshot.contains(entryId)) {
                                    throw ex;
                                }
                            }
                        }
                        getDatabase().setTransactionSuccessful2();
                    } finally {
                        getDatabase().endTransaction2();
                    }

                    // The snapshot is needed only for the round in which it was taken.
                    pendingIdsSnapshot = null;
                    // If more bundles are queued, the upload continues at once; otherwise the row
                    // bound is reset and the schedule recomputed.
                    if (getQueueStore().hasPendingBatches() && hasPendingData()) {
                        uploadPendingEvents();
                    } else {
                        lastTimestamp = -1;
                        scheduleUpload();
                    }
                    lastSyncTime = 0;

                } catch (SQLiteException ex) {
                    // A delete failure sets lastSyncTime, which scheduleUpload checks against its
                    // one-hour hold-off.
                    services.getLogger().error().log(NPStringFog.decode(""), ex);
                    lastSyncTime = services.getClock().nowMs();
                    services.getLogger().info().log(NPStringFog.decode(""), lastSyncTime);
                }
            } else {
                services.getLogger().info().log(NPStringFog.decode(""), responseCode, error);
                services.getPrefs().lastUploadAttemptTime.set(services.getClock().now());

                if (tooManyRequests) {
                    services.getPrefs().backoffTime.set(services.getClock().now());
                }

                // The rows that were in flight are passed to deleteEventsByIds before the schedule
                // is recomputed.
                getDatabase().deleteEventsByIds(toRemove);
                scheduleUpload();
            }
        } finally {
            // Cleared whatever happened, so the deferred tasks can run again.
            isConsentDenied = false;
            runPendingTasks();
        }
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
    }

    /**
     * Despite its name, this only refreshes the app record from the request; no schedule is
     * computed.
     */
    public final void scheduleUpload(RequestInfo requestInfo) {
        services.getExecutor().checkCurrentThread();
        checkInitialized();
        Preconditions.checkNotEmpty(requestInfo.appId);
        updateAppMetadata(requestInfo);
    }

    /**
     * Requests the remote config for an app. With no usable id, it skips the network and calls
     * onResponse with 204 and no body, which runs the normal success handling. The id used in the
     * path is the primary id, else the secondary id when the alternate flag is on, else the
     * fallback id.
     */
    public final void fetchConfig(AppMetadata metadata)
    {
        this.services.getExecutor().checkOnWorkerThread();
        AlternateAppIdFlag.ensureLoaded();
        FlagValue<Boolean> alternateIdFlag = SettingsRegistry.ALTERNATE_APP_ID_ENABLED;
        if (this.services.getConfig().isEnabled(metadata.getAppId(), alternateIdFlag)) {
            if (TextUtils.isEmpty(metadata.getPrimaryAppId()) && TextUtils.isEmpty(metadata.getSecondaryAppId()) && TextUtils.isEmpty(metadata.getFallbackAppId())) {
                onResponse(metadata.getAppId(), 204, null, null, null);
                return;
            }
        } else if (TextUtils.isEmpty(metadata.getPrimaryAppId()) && TextUtils.isEmpty(metadata.getFallbackAppId())) {
            onResponse(metadata.getAppId(), 204, null, null, null);
            return;
        }
        ConfigReader configReader = this.services.getConfig();
        Uri.Builder builder = new Uri.Builder();
        String appIdPath = metadata.getPrimaryAppId();
        if (TextUtils.isEmpty(appIdPath)) {
            AlternateAppIdFlag.ensureLoaded();
            if (configReader.manager.getConfig().isEnabled(metadata.getAppId(), alternateIdFlag)) {
                String secondaryId = metadata.getSecondaryAppId();
                if (!TextUtils.isEmpty(secondaryId)) {
                    appIdPath = secondaryId;
                } else {
                    appIdPath = metadata.getFallbackAppId();
                }
            } else {
                appIdPath = metadata.getFallbackAppId();
            }
        }
        // The URI is built from the configured scheme and authority, a fixed path prefix followed
        // by the chosen id, the instance id, and further fixed query parameters. The client
        // version read from the config is discarded, and the literal 37000 is sent instead.
        Uri.Builder appendQueryParameter = builder.scheme(SettingsRegistry.CONFIG_URL_SCHEME.get(null)).encodedAuthority(SettingsRegistry.CONFIG_URL_AUTHORITY.get(null)).path(NPStringFog.decode("").concat(String.valueOf(appIdPath))).appendQueryParameter(NPStringFog.decode(""), metadata.getInstanceId()).appendQueryParameter(NPStringFog.decode(""), (""));
        long version;
        configReader.getClientVersion();
        version = 37000L;
        appendQueryParameter.appendQueryParameter(NPStringFog.decode(""), String.valueOf(version));
        String uri = builder.build().toString();
        try {
            URL url = new URL(uri);
            this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""), metadata.getAppId());
            MessageResourceExtra cachedConfig = getEventLogger().getCachedConfig(metadata.getAppId());
            String cacheTag = getEventLogger().getCacheTag(metadata.getAppId());
            androidx.collection.ArrayMap map = null;
            // A cached config with a tag lets the server answer with "not modified"
            if (cachedConfig != null && !TextUtils.isEmpty(cacheTag)) {
                map = new androidx.collection.ArrayMap();
                map.put(NPStringFog.decode(""), cacheTag);
            }
            // Set only after the URL has parsed, so a malformed URL leaves it false. onResponse
            // clears it in its finally block.
            this.hasPendingSession = true;
            final EventStorage eventStorage = getQueueStore();
            String appId = metadata.getAppId();
            final ResultCallback callback = new ResultCallback(this);

            eventStorage.checkOnWorkerThread();
            eventStorage.ensureInitialized();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(callback);
            eventStorage.manager.getExecutor().post(new HttpFetchTask(eventStorage, appId, url, null, map, callback));
        } catch (MalformedURLException e) {
            this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), AppLogger.wrapSensitive(metadata.getAppId()), uri);
        }
    }

    /**
     * With consent settings enabled, the request's consent string replaces the stored entry. When
     * the new entry requiresReset against the old one, deleteRecords wipes the app's data and, for
     * an enabled request, registers the app again.
     */
    public final void refreshEntry(RequestInfo request)
    {
        ConsentSettingsFlag.ensureLoaded();
        if (this.services.getConfig().isEnabled(null, SettingsRegistry.CONSENT_SETTINGS_ENABLED)) {
            this.services.getExecutor().checkOnWorkerThread();
            checkInitialized();
            Preconditions.checkNotEmpty(request.appId);
            CacheEntry newEntry = CacheEntry.fromString(request.consentSettings);
            CacheEntry storedEntry = loadEntry(request.appId);
            this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""), request.appId, newEntry);
            saveEntry(request.appId, newEntry);
            if (newEntry.requiresReset(storedEntry)) {
                deleteRecords(request);
            }
        }
    }

    /**
     * Handles a config fetch result inside one transaction. 200, 204 and 304 count as success
     * unless an error is present, and 404 also takes the success path, where a null config is
     * stored only if none is cached. Any other status records the failure, sets two preference
     * times (the second only for 503 or 429) and reschedules. Only a failed config store leaves
     * the transaction unmarked.
     */
    public final void onResponse(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers)
    {
        this.services.getExecutor().checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotEmpty(appId);
        try {
            if (body == null) {
                body = new byte[0];
            }
            this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""), body.length);
            getDatabase().beginTransaction();
            try {

                AppMetadata metadata = getDatabase().getAppMetadata(appId);
                boolean stored = true;
                boolean success;
                if (status == 200 || status == 204) {
                    success = true;
                } else {
                    if (status != 304) {
                        success = false;
                    } else {
                        status = 304;
                        success = true;
                    }
                }
                if (error != null) {
                    success = false;
                }
                // An unknown app is only logged, and the transaction is still marked successful.
                if (metadata == null) {
                    this.services.getLogger().getWarnLogger().log(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                } else if (!success && status != 404) {
                    metadata.setLastFetchFailedTime(this.services.getClock().currentTimeMillis());
                    getDatabase().storeAppMetadata(metadata);
                    this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""), Integer.valueOf(status), error);
                    getEventLogger().onFetchFailed(appId);
                    this.services.getPrefs().sessionEnd.set(this.services.getClock().currentTimeMillis());
                    if (status == 503 || status == 429) {
                        this.services.getPrefs().sessionCount.set(this.services.getClock().currentTimeMillis());
                    }
                    scheduleUpload();
                } else {
                    String etag;
                    if (headers != null) {
                        // The first value of a fixed header is passed on with the body as the
                        // cache tag.
                        List<String> list = headers.get(NPStringFog.decode(""));
                        etag = (list == null || list.size() <= 0) ? null : list.get(0);
                    } else {
                        etag = null;
                    }
                    // A failed store leaves the transaction unmarked so it is rolled back
                    if ((status != 404 && status != 304) ? !getEventLogger().updateConfig(appId, body, etag) : (getEventLogger().getCachedConfig(appId) == null && !getEventLogger().updateConfig(appId, null, null))) {
                        stored = false;
                    }
                    if (stored) {
                        metadata.setLastFetchedTime(this.services.getClock().currentTimeMillis());
                        getDatabase().storeAppMetadata(metadata);
                        if (status == 404) {
                            this.services.getLogger().getDebugLogger().log(NPStringFog.decode(""), appId);
                        } else {
                            this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""), Integer.valueOf(status), Integer.valueOf(body.length));
                        }
                        // After storing, pending data is uploaded at once when the network is
                        // connected; otherwise the schedule is recomputed.
                        if (getQueueStore().isNetworkConnected() && hasPendingData()) {
                            uploadPendingEvents();
                        } else {
                            scheduleUpload();
                        }
                    }
                }
                if (stored) {
                    getDatabase().setTransactionSuccessful();
                }
            } finally {
                getDatabase().endTransaction();
            }
        } finally {
            this.hasPendingSession = false;
            runPendingTasks();
        }
    }

    /**
     * Caches the entry in memory, then writes it to the database. With 5,
     * SQLiteDatabase.CONFLICT_REPLACE, a conflicting row for the app is replaced. The flag is
     * checked again against the database's own config, and a failed write is only logged, leaving
     * the in-memory copy in place.
     */
    public final void saveEntry(String appId, CacheEntry entry)
    {
        ConsentSettingsFlag.ensureLoaded();
        FlagValue<Boolean> consentFlag = SettingsRegistry.CONSENT_SETTINGS_ENABLED;
        if (this.services.getConfig().isEnabled(null, consentFlag)) {
            this.services.getExecutor().checkOnWorkerThread();
            checkInitialized();
            this.sessionsByApp.put(appId, entry);
            MeasurementDatabase database = getDatabase();
            ConsentSettingsFlag.ensureLoaded();
            if (database.manager.getConfig().isEnabled(null, consentFlag)) {
                Preconditions.checkNotNull(appId);
                Preconditions.checkNotNull(entry);
                database.checkOnWorkerThread();
                database.ensureInitialized();
                ContentValues contentValues = new ContentValues();
                contentValues.put(NPStringFog.decode(""), appId);
                String serialized = entry.serialize();
                contentValues.put(NPStringFog.decode(""), serialized);
                try {
                    if (database.getWritableDatabase().insertWithOnConflict(NPStringFog.decode(""), null, contentValues, 5) == -1) {
                        database.manager.getLogger().getErrorLogger().log(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                    }
                } catch (SQLiteException e) {
                    database.manager.getLogger().getErrorLogger().log(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
                }
            }
        }
    }

    /**
     * Creates the list on first use; tasks wait there until runPendingTasks finds no work in
     * flight.
     */
    public final void addPendingTask(Runnable runnable)
    {
        this.services.getExecutor().checkOnWorkerThread();
        if (this.pendingTasks == null) {
            this.pendingTasks = new ArrayList<>();
        }
        this.pendingTasks.add(runnable);
    }

    /**
     * With consent settings off, this returns the default entry at once, from any thread.
     * Otherwise the memory cache answers first, then the database. An entry found there, or a
     * default built from a fixed string when none is found, goes through saveEntry, which caches
     * it and writes it back.
     */
    public final CacheEntry loadEntry(String appId)
    {
        CacheEntry entry;
        ConsentSettingsFlag.ensureLoaded();
        if (!this.services.getConfig().isEnabled(null, SettingsRegistry.CONSENT_SETTINGS_ENABLED)) {
            return CacheEntry.DEFAULT;
        }
        this.services.getExecutor().checkOnWorkerThread();
        checkInitialized();
        CacheEntry cached = this.sessionsByApp.get(appId);
        if (cached != null) {
            return cached;
        }
        MeasurementDatabase database = getDatabase();
        Preconditions.checkNotNull(appId);
        database.checkOnWorkerThread();
        database.ensureInitialized();
        Cursor cursor = null;
        try {
            try {
                // The cursor is closed on every path: before a found entry is parsed, after a
                // miss, and in the Throwable handler when the query or the parsing throws.
                cursor = database.getWritableDatabase().rawQuery(NPStringFog.decode(""), new String[]{appId});
                if (cursor.moveToFirst()) {
                    String string = cursor.getString(0);
                    cursor.close();
                    entry = CacheEntry.fromString(string);
                    saveEntry(appId, entry);
                    return entry;
                }
                cursor.close();
            } catch (SQLiteException e) {
                database.manager.getLogger().getErrorLogger().log(NPStringFog.decode(""), (NPStringFog.decode("")), e);
                throw e;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        entry = CacheEntry.fromString(NPStringFog.decode(""));
        saveEntry(appId, entry);
        return entry;
    }

    /**
     * Runs once per instance. It compares the store version kept in a locked four-byte file with
     * the current version and writes the current one when the file holds an older one. A newer
     * stored version is only logged, and a failed write logs both versions and returns without the
     * success message.
     */
    public final void upgradeStore()
    {
        this.services.getExecutor().checkOnWorkerThread();
        checkInitialized();
        if (this.initialized2) {
            return;
        }
        this.initialized2 = true;
        if (!tryAcquireLock()) {
            return;
        }
        int storedVersion = 0;
        FileChannel channel = this.fileChannel;
        this.services.getExecutor().checkOnWorkerThread();
        if (channel != null && channel.isOpen()) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            try {
                channel.position(0L);
                int read = channel.read(buffer);
                // A short read is logged but an empty file (-1) is not; both leave the stored
                // version at 0, so any positive current version causes the file to be rewritten.
                if (read != 4) {
                    if (read != -1) {
                        this.services.getLogger().getWarnLogger().log(NPStringFog.decode(""), read);
                    }
                } else {
                    ((Buffer) buffer).flip();
                    storedVersion = buffer.getInt();
                }
            } catch (IOException e) {
                this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), e);
            }
        } else {
            this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""));
        }
        int currentVersion = this.services.getAppInfo().getStoreVersion();
        this.services.getExecutor().checkOnWorkerThread();
        if (storedVersion > currentVersion) {
            this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), storedVersion, currentVersion);
        } else if (storedVersion < currentVersion) {
            FileChannel writeChannel = this.fileChannel;
            this.services.getExecutor().checkOnWorkerThread();
            if (writeChannel != null && writeChannel.isOpen()) {
                ByteBuffer writeBuffer = ByteBuffer.allocate(4);
                writeBuffer.putInt(currentVersion);
                ((Buffer) writeBuffer).flip();
                try {
                    writeChannel.truncate(0L);
                    // Under a flag, on SDK 19 and below, the position is reset after truncating
                    // and before writing.
                    if (this.services.getConfig().isEnabled(null, SettingsRegistry.RESET_POSITION_ON_TRUNCATE) && Build.VERSION.SDK_INT <= 19) {
                        writeChannel.position(0L);
                    }
                    writeChannel.write(writeBuffer);
                    writeChannel.force(true);
                    // The file should hold exactly the four bytes just written; any other size is
                    // logged.
                    if (writeChannel.size() != 4) {
                        this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), writeChannel.size());
                    }
                } catch (IOException e) {
                    this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), e);
                    this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), storedVersion, currentVersion);
                    return;
                }
            } else {
                this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""));
                this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), storedVersion, currentVersion);
                return;
            }
        } else {
            // Equal versions return without logging.
            return;
        }
        this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""), storedVersion, currentVersion);
    }

    /**
     * Day number for the daily counters, shifted by a per-install offset between 1 and 86400000
     * ms. The chained divisions equal floor division by 86400000 for non-negative sums. Example:
     * now 172800000 (two days) plus an offset of 43200000 gives 216000000, which is day 2.
     */
    public final long daysSinceEpoch()
    {
        long now = this.services.getClock().currentTimeMillis();
        AppPreferences prefs = this.services.getPrefs();
        prefs.checkReady();
        prefs.checkOnWorkerThread();
        long offset = prefs.firstOpenTime.get();
        // A random offset of up to one day, created once and then kept
        if (offset == 0) {
            // Zero marks an unset offset. nextInt yields 0 to 86399999, and the +1 keeps the
            // stored value from ever being zero, so the offset is created only once.
            offset = prefs.manager.getUtils().getRandom().nextInt(86400000) + 1;
            prefs.firstOpenTime.set(offset);
        }
        return ((now + offset) / 1000) / 60 / 60 / 24;
    }

    /**
     * Takes an exclusive lock on a file in the app's files directory; upgradeStore proceeds only
     * when this succeeds. With REUSE_FILE_LOCK on, a valid lock already held is reused. tryLock
     * returns null when another program holds the lock, and OverlappingFileLockException means
     * this JVM already holds an overlapping lock. Every failure is logged and returns false.
     */
    public final boolean tryAcquireLock()
    {
        this.services.getExecutor().checkOnWorkerThread();
        if ((this.services.getConfig().isEnabled(null, SettingsRegistry.REUSE_FILE_LOCK)) && (this.fileLock != null) && (this.fileLock.isValid())) {
            this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""));
            return true;
        }
        dbHelper.manager.getConfig();
        File filesDir = this.services.getContext().getFilesDir();
        File file = new File(filesDir, (NPStringFog.decode("")));
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, (NPStringFog.decode("")));
            this.fileChannel = randomAccessFile.getChannel();
            this.fileLock = this.fileChannel.tryLock();
            if (this.fileLock != null) {
                this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""));
                return true;
            }

            this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""));
            return false;
        } catch (FileNotFoundException e) {
            this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), e);
            return false;
        } catch (IOException e) {
            this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), e);
            return false;
        } catch (OverlappingFileLockException e) {
            this.services.getLogger().getWarnLogger().log(NPStringFog.decode(""), e);
            return false;
        }
    }

    /**
     * Dispatches an event for an app known only by id, rebuilding the request from the stored
     * record; with no record or no app version, nothing happens beyond a verbose log. An unknown
     * installed version (null) is tolerated, with a warning except for one fixed event name, while
     * a mismatched version drops the event.
     */
    public final void dispatchUpload(EventParcel event, String appId)
    {
        AppMetadata metadata = getDatabase().getAppMetadata(appId);
        if ((metadata != null) && (!TextUtils.isEmpty(metadata.getAppVersion()))) {

            Boolean consent = resolveConsent(metadata);
            if (consent == null) {
                if (!NPStringFog.decode("").equals(event.name)) {
                    this.services.getLogger().getWarnLogger().log(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                }
            } else if (!consent.booleanValue()) {
                this.services.getLogger().getErrorLogger().log(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                return;
            }
            String primaryAppId = metadata.getPrimaryAppId();

            String appVersion = metadata.getAppVersion();
            long appVersionCode = metadata.getAppVersionCode();
            String appStore = metadata.getAppStore();
            long sdkVersion = metadata.getSdkVersion();
            long certificateHash = metadata.getCertificateHash();
            boolean measurementEnabled = metadata.isMeasurementEnabled();
            String installToken = metadata.getInstallToken();
            long lastBundleTime = metadata.getLastBundleTime();
            boolean adIdCollectionEnabled = metadata.isAdIdCollectionEnabled();
            String fallbackAppId = metadata.getFallbackAppId();
            Boolean analyticsEnabled = metadata.getAnalyticsEnabled();
            long settingsTimestamp = metadata.getSettingsTimestamp();
            List<String> allowedEvents = metadata.getAllowedEvents();
            AlternateAppIdFlag.ensureLoaded();
            String secondaryAppId = null;
            if (this.services.getConfig().isEnabled(metadata.getAppId(), SettingsRegistry.ALTERNATE_APP_ID_ENABLED)) {
                secondaryAppId = metadata.getSecondaryAppId();
            }
            ConsentSettingsFlag.ensureLoaded();
            // The consent string is the stored entry serialized when consent settings are enabled,
            // and a fixed value otherwise.
            String consentSettings = this.services.getConfig().isEnabled(null, SettingsRegistry.CONSENT_SETTINGS_ENABLED) ? loadEntry(appId).serialize() : (NPStringFog.decode(""));

            RequestInfo request = new RequestInfo(
                    appId, primaryAppId, appVersion, appVersionCode, appStore, sdkVersion, certificateHash, null, measurementEnabled, false, installToken, lastBundleTime, 0L, 0, adIdCollectionEnabled, false, fallbackAppId, analyticsEnabled, settingsTimestamp, allowedEvents, secondaryAppId, consentSettings);
            processEvent(event, request);
            return;
        }
        this.services.getLogger().getVerboseLogger().log(NPStringFog.decode(""), appId);
    }


    /**
     * Wipes an app's rows from ten tables and, when the request has collection on, registers the
     * app again through handleAppStart. The ids of an upload in flight are snapshotted first, so
     * handleUploadResult accepts that some of its rows no longer exist.
     */
    public final void deleteRecords(RequestInfo request)
    {
        String whereClause = NPStringFog.decode("");
        if (this.pendingIds != null) {
            this.pendingIdsSnapshot = new ArrayList<>();
            this.pendingIdsSnapshot.addAll(this.pendingIds);
        }
        MeasurementDatabase database = getDatabase();
        String appId = request.appId;
        Preconditions.checkNotEmpty(appId);
        database.checkOnWorkerThread();
        database.ensureInitialized();
        try {
            SQLiteDatabase writableDatabase = database.getWritableDatabase();
            String[] whereArgs = {appId};
            // The row counts are summed only for the log. A SQLite error stops the remaining
            // deletes at that point and is logged.
            int delete = writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs) + writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs) + writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs) +
                    writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs) +
                    writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs) +
                    writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs) +
                    writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs) +
                    writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs) +
                    writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs) +
                    writableDatabase.delete(NPStringFog.decode(""), whereClause, whereArgs);

            if (delete > 0) {
                database.manager.getLogger().getInfoLogger().log(NPStringFog.decode(""), appId, delete);
            }
        } catch (SQLiteException e) {
            database.manager.getLogger().getErrorLogger().log(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
        }

        if (request.enabled)
            handleAppStart(request);

    }

    // What the binder calls and the other files ask of the service.

    public static final String FIRST_OPEN_EVENT = "app_first_open";
    public static final String ORIGIN_AUTO = "auto";
    /**
     * Current screen per app id, replaced or removed by setCurrentScreen on the worker thread.
     */
    public final Map<String, ScreenInfo> currentScreens = new HashMap<>();

    /**
     * begin and end count paired calls, and initialize compares the two counts.
     */
    public final void begin() {
        this.failureCount++;
    }

    public final void end() {
        this.retryCount++;
    }

    public final void ensureInitialized() {
        this.services.getExecutor().checkOnWorkerThread();
        checkInitialized();
    }

    /** After the start: the store-version lock, then the next upload. */
    public final void handleStartup() {
        // The lock and version check runs before the first schedule is computed.
        upgradeStore();
        scheduleUpload();
    }

    /**
     * This method and the others up to dispatchEvent(EventParcel, String) only forward to methods
     * above under other names.
     */
    public static AppMeasurementManager managerOf(AnalyticsService service) {
        return service.services;
    }

    public static void addEventParams(EventBundle event, int code, String value) {
        addParams(event, code, value);
    }

    public static void removeEventParam(EventBundle event, String name) {
        removeParamByName(event, name);
    }

    public final NoOpAnalyticsHelper getHelpers() {
        return getDataSource();
    }

    public final AppMeasurementManager getRuntime() {
        return this.services;
    }

    public final ProtoUtils getProtoUtils() {
        return getEventHelper();
    }

    public final ProtoUtils getEventEncoder() {
        return getEventHelper();
    }

    public final MeasurementDatabase getMeasurementDatabase() {
        return getDatabase();
    }

    public final AudienceFilterProcessor getAudienceProcessor() {
        return getBatchBuilder();
    }

    public final ConfigKey getPolicyStore() {
        return getEventLogger();
    }

    public final CacheEntry getCacheEntry(String appId) {
        return loadEntry(appId);
    }

    public final EventBuilder getEventBuilder() {
        return getRandomSource();
    }

    public final ConfigLoader getAppSettings() {
        return getConfigLoader();
    }

    public final AdvertisingIdProvider getIdProvider() {
        return getAdvertisingIdProvider();
    }

    public final String fetchAppInstanceId(RequestInfo request) {
        return fetchInstanceId(request);
    }

    public final AppMetadata updateAppMetadata(RequestInfo request) {
        return updateAppRecord(request);
    }

    public final Boolean resolveConsent(AppMetadata metadata) {
        return checkAppVersion(metadata);
    }

    public final void dispatchEvent(EventParcel event, String appId) {
        dispatchUpload(event, appId);
    }

    /** The app instance id of an app, when its consent lets the service keep one. */
    public final String readAppInstanceId(RequestInfo request) {
        // Reading the id may create or save the app record, since updateAppRecord runs first. With
        // consent settings off, loadEntry returns the default entry, and its allowsInstanceId
        // decides.
        ensureInitialized();
        if (!loadEntry(request.appId).allowsInstanceId()) {
            return null;
        }
        AppMetadata app = updateAppRecord(request);
        return app == null ? null : app.getInstanceId();
    }

    public final void setCurrentScreen(String appId, ScreenInfo screen) {
        // A null screen removes the app's entry rather than storing null.
        this.services.getExecutor().checkOnWorkerThread();
        if (screen == null) {
            this.currentScreens.remove(appId);
        } else {
            this.currentScreens.put(appId, screen);
        }
    }

    /** Whether the request may change its app's data; an app whose collection is off only gets its row refreshed. */
    private boolean accepts(RequestInfo request) {
        // Usable identifiers are checked before the collection setting, so a request without them
        // is refused without touching the record.
        ensureInitialized();
        if (!hasUsableData(request)) {
            return false;
        }
        if (!request.enabled) {
            updateAppRecord(request);
            return false;
        }
        return true;
    }

    /** Registers an app: its row, its consent, and the first-open event when the service sees it for the first time. */
    public final void handleAppStart(RequestInfo request) {
        // Consent is refreshed before the transaction starts, and that refresh may wipe and
        // re-register the app through deleteRecords. isNew is read before updateAppRecord creates
        // the row, so the first-open event is stored only for a row that did not exist and only
        // when the request asks for it; its parameter carries the value returned by
        // incrementCounter.
        Preconditions.checkNotNull(request);
        Preconditions.checkNotEmpty(request.appId);
        if (!accepts(request)) {
            return;
        }
        refreshEntry(request);
        long now = this.services.getClock().currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            boolean isNew = getDatabase().getAppMetadata(request.appId) == null;
            updateAppRecord(request);
            if (isNew && request.firstOpen) {
                Bundle params = new Bundle();
                params.putLong("previous_first_open_count", getDatabase().incrementCounter(request.appId, "first_open_count"));
                storeEvent(new EventParcel(FIRST_OPEN_EVENT, new app.analytics.internal.EventBundle(params), ORIGIN_AUTO, now), request);
            }
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
    }

    /** Sets a user property that an app reported. */
    public final void storeUserProperty(UserAttributeParcel attribute, RequestInfo request) {
        if (!accepts(request)) {
            return;
        }
        Object value = attribute.getValue();
        // A null value means removal, which deleteUserProperty handles.
        if (value == null) {
            deleteUserProperty(attribute, request);
            return;
        }
        UserPropertyRecord record = new UserPropertyRecord(request.appId, attribute.origin, attribute.name, attribute.timestamp, value);
        getDatabase().beginTransaction();
        try {
            updateAppRecord(request);
            // A refused save is logged and reported with error code 9. The transaction is still
            // marked successful, so the app record update is kept.
            if (getDatabase().saveUserProperty(record)) {
                this.services.getLogger().getVerboseLogger().log("Stored user property", getConfigLoader().formatUserProperty(record.name), value);
            } else {
                this.services.getLogger().getErrorLogger().log("User property refused: the app has as many as it may", AppLogger.wrapSensitive(request.appId));
                this.services.getUtils().reportError(this.eventListener, request.appId, 9, null, null, 0);
            }
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
    }

    public final void deleteUserProperty(UserAttributeParcel attribute, RequestInfo request) {
        if (!accepts(request)) {
            return;
        }
        getDatabase().beginTransaction();
        try {
            updateAppRecord(request);
            getDatabase().deleteUserProperty(request.appId, attribute.name);
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
    }

    /** A conditional user property from a trusted caller, for an app that the service knows. */
    public final void addConditionalProperty(ConditionalProperty property) {
        // When no stored request data exists for the app, buildAppMetadata returns null and the
        // property is dropped.
        RequestInfo request = buildAppMetadata(property.appId);
        if (request != null) {
            storeConditionalProperty(property, request);
        }
    }

    /**
     * Sets a conditional user property (active at once when it has no trigger event, and its triggered event logged),
     * or, when its value is null, clears it (deleting the user property it set, and logging its expired event).
     */
    public final void storeConditionalProperty(ConditionalProperty property, RequestInfo request) {
        if (!accepts(request)) {
            return;
        }
        String name = property.userAttribute.name;
        long now = this.services.getClock().currentTimeMillis();
        getDatabase().beginTransaction();
        try {
            updateAppRecord(request);
            ConditionalProperty existing = getDatabase().getConditionalProperty(property.appId, name);
            // Clearing: only an active property set a user property, so only then is that user
            // property deleted and the expired event stored; an absent property changes nothing.
            if (property.userAttribute.getValue() == null) {
                if (existing != null) {
                    getDatabase().deleteConditionalProperty(property.appId, name);
                    if (existing.active) {
                        getDatabase().deleteUserProperty(property.appId, name);
                        if (property.expiredEvent != null) {
                            storeEvent(new EventParcel(property.expiredEvent, now), request);
                        }
                    }
                }
            } else {
                ConditionalProperty copy = new ConditionalProperty(property);
                copy.active = false;
                boolean triggered = false;
                // An active property keeps its origin, creation time, timeout, trigger name and
                // timestamp, and takes only the new value. A new or inactive property with no
                // trigger event becomes active at its creation time and stores its triggered
                // event. One with a trigger name is saved inactive, for dispatchEvent to activate
                // when that event arrives.
                if (existing != null && existing.active) {
                    copy.origin = existing.origin;
                    copy.creationTime = existing.creationTime;
                    copy.triggerTimeout = existing.triggerTimeout;
                    copy.triggerEventName = existing.triggerEventName;
                    copy.active = true;
                    copy.userAttribute = new UserAttributeParcel(name, existing.userAttribute.timestamp, property.userAttribute.getValue(),
                            existing.userAttribute.origin);
                } else if (TextUtils.isEmpty(copy.triggerEventName)) {
                    copy.userAttribute = new UserAttributeParcel(name, copy.creationTime, property.userAttribute.getValue(),
                            property.userAttribute.origin);
                    copy.active = true;
                    triggered = true;
                }
                if (copy.active) {
                    getDatabase().saveUserProperty(new UserPropertyRecord(copy.appId, copy.origin, name, copy.userAttribute.timestamp,
                            copy.userAttribute.getValue()));
                }
                getDatabase().saveConditionalProperty(copy);
                if (triggered && copy.triggeredEvent != null) {
                    storeEvent(new EventParcel(copy.triggeredEvent, copy.creationTime), request);
                }
            }
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
    }

    /** Deletes an app's data, and registers it anew when its collection is on. */
    public final void resetAnalyticsData(RequestInfo request) {
        // Same as deleteRecords, after the thread and initialization check.
        ensureInitialized();
        deleteRecords(request);
    }
}
