package app.analytics.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import app.availability.common.Preconditions;
import app.config.flags.AlternateAppIdFlag;
import app.config.flags.ConfigMessage2;
import app.config.flags.ConsentSettingsFlag;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

// Part 6 of 7 of the AnalyticsService class. This part covers fetching the
// remote app configuration and handling its response, storing consent
// settings, checking the on-disk store version and deleting an app's data.
// The listed members are declared in other parts of the class:
// public final boolean hasPendingData()
// public final void scheduleUpload()
// public final void runPendingTasks()
// public final Boolean resolveConsent(AppMetadata metadata)
// public final ConfigKey getEventLogger()
// public final EventStorage getQueueStore()
// public final MeasurementDatabase getDatabase()
// public final void processEvent(EventParcel event, RequestInfo request)
// public final void uploadPendingEvents()
// public final void checkInitialized()
// public final void handleAppStart(RequestInfo request)
public final class AnalyticsService implements AnalyticsComponent2 {

    public final AppMeasurementManager services;
    public MeasurementDatabase dbHelper;
    public ListenerRegistry listenerRegistry;
    public ConfigLoader configLoader;
    public AnalyticsHelper analyticsHelper;
    public List<Long> pendingIds;
    public int failureCount;
    public List<Runnable> pendingTasks;
    public FileChannel fileChannel;
    public List<Long> pendingIdsSnapshot;
    public long lastRunTime;
    public final ConfigKey config;
    public final Map<String, CacheEntry> sessionsByApp;
    public boolean initialized;
    public boolean initialized2;
    public FileLock fileLock;
    public boolean hasPendingSession;
    public boolean isConsentDenied = false;
    public boolean active;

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
        Uri.Builder appendQueryParameter = builder.scheme(SettingsRegistry.CONFIG_URL_SCHEME.get(null)).encodedAuthority(SettingsRegistry.CONFIG_URL_AUTHORITY.get(null)).path(NPStringFog.decode("").concat(String.valueOf(appIdPath))).appendQueryParameter(NPStringFog.decode(""), metadata.getInstanceId()).appendQueryParameter(NPStringFog.decode(""), (""));
        long version;
        configReader.getClientVersion();
        version = 37000L;
        appendQueryParameter.appendQueryParameter(NPStringFog.decode(""), String.valueOf(version));
        String uri = builder.build().toString();
        try {
            URL url = new URL(uri);
            this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""), metadata.getAppId());
            ConfigMessage2 cachedConfig = getEventLogger().getCachedConfig(metadata.getAppId());
            String cacheTag = getEventLogger().getCacheTag(metadata.getAppId());
            androidx.collection.ArrayMap map = null;
            // A cached config with a tag lets the server answer with "not modified"
            if (cachedConfig != null && !TextUtils.isEmpty(cacheTag)) {
                map = new androidx.collection.ArrayMap();
                map.put(NPStringFog.decode(""), cacheTag);
            }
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

    public final void addPendingTask(Runnable runnable)
    {
        this.services.getExecutor().checkOnWorkerThread();
        if (this.pendingTasks == null) {
            this.pendingTasks = new ArrayList<>();
        }
        this.pendingTasks.add(runnable);
    }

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
                    if (this.services.getConfig().isEnabled(null, SettingsRegistry.RESET_POSITION_ON_TRUNCATE) && Build.VERSION.SDK_INT <= 19) {
                        writeChannel.position(0L);
                    }
                    writeChannel.write(writeBuffer);
                    writeChannel.force(true);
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
            return;
        }
        this.services.getLogger().getInfoLogger().log(NPStringFog.decode(""), storedVersion, currentVersion);
    }

    public final long daysSinceEpoch()
    {
        long now = this.services.getClock().currentTimeMillis();
        PersistedPrefs prefs = this.services.getPrefs();
        prefs.checkReady();
        prefs.checkOnWorkerThread();
        long offset = prefs.firstOpenTime.get();
        // A random offset of up to one day, created once and then kept
        if (offset == 0) {
            offset = prefs.manager.getUtils().getRandom().nextInt(86400000) + 1;
            prefs.firstOpenTime.set(offset);
        }
        return ((now + offset) / 1000) / 60 / 60 / 24;
    }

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
            String consentSettings = this.services.getConfig().isEnabled(null, SettingsRegistry.CONSENT_SETTINGS_ENABLED) ? loadEntry(appId).serialize() : (NPStringFog.decode(""));

            RequestInfo request = new RequestInfo(
                    appId, primaryAppId, appVersion, appVersionCode, appStore, sdkVersion, certificateHash, null, measurementEnabled, false, installToken, lastBundleTime, 0L, 0, adIdCollectionEnabled, false, fallbackAppId, analyticsEnabled, settingsTimestamp, allowedEvents, secondaryAppId, consentSettings);
            processEvent(event, request);
            return;
        }
        this.services.getLogger().getVerboseLogger().log(NPStringFog.decode(""), appId);
    }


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
}
