package app.analytics.internal;

import android.content.Context;
import android.text.TextUtils;

import app.availability.common.Preconditions;
import app.config.flags.ConfigRefresher;
import app.config.flags.ConfigUpdater;
import app.config.flags.EventBundle;
import app.config.flags.EventParam;
import app.config.flags.EventParamBuilder;
import app.config.flags.ExperimentHelper;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import obfuse.NPStringFog;

public final class AnalyticsService implements AnalyticsComponent2 {
    public static volatile AnalyticsService _instance;
    public DatabaseExecutor _database;
    public BatchManager _batchManager;
    public ConfigFlags _configFlags;
    public AudienceFilterProcessor _metadataBatch;
    public NoOpAnalyticsHelper _uploader;
    public AdvertisingIdProvider _adId;
    public boolean _isBusy;
    public long _lastUploadTime;
    public List<Runnable> _pendingTasks;
    public int _expectedCount;
    public int _actualCount;
    public boolean _isUploading;
    public boolean _isRetrying;
    public boolean _isFlushing;
    public FileLock _fileLock;
    public FileChannel _channel;
    public List<Long> _batchErrors;
    public List<Long> _batchEnds;
    public boolean _isInitialized = false;
    public final AnalyticsCallback _callback = new ServiceAnalyticsCallback(this);
    public final AppMeasurementManager services;
    public long _lastCheckTime;
    public final ProtoUtils _prefetchedClientId;
    public final EventStorage _clientIdSupplier;
    public final ConfigKey _clientIdStore;
    public final Map<String, CacheEntry> sessionCacheMap;


    public AnalyticsService(AnalyticsConfig config, AppMeasurementManager sessionManager) {
        Preconditions.checkNotNull(config);
        services = AppMeasurementManager.create(config.context, null, null);

        this._lastCheckTime = -1L;

        ProtoUtils strings = new ProtoUtils(this);
        strings.start();
        this._prefetchedClientId = strings;

        EventStorage supplier = new EventStorage(this);
        supplier.start();
        this._clientIdSupplier = supplier;

        ConfigKey configKey = new ConfigKey(this);
        configKey.start();
        this._clientIdStore = configKey;
        this.sessionCacheMap = new HashMap<>();

        // Remaining setup runs on the service executor
        services.getExecutor().post(new InitTask(this, config));
    }

    public static AnalyticsService getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());

        if (_instance == null) {
            synchronized (AnalyticsService.class) {
                if (_instance == null) {
                    AnalyticsConfig config = new AnalyticsConfig(context);
                    _instance = new AnalyticsService(config, null);
                }
            }
        }

        return _instance;
    }

    public static void initialize(AnalyticsService service, AnalyticsConfig config) {
        service.services.getExecutor().assertPrimaryThread();

        // Initialize the database executor
        DatabaseExecutor database = new DatabaseExecutor(service);
        database.start();
        service._database = database;

        service.services.getConfig().attach(service._clientIdStore);

        AdvertisingIdProvider adId = new AdvertisingIdProvider(service);
        adId.start();
        service._adId = adId;

        AudienceFilterProcessor metadataBatch = new AudienceFilterProcessor(service);
        metadataBatch.start();
        service._metadataBatch = metadataBatch;

        NoOpAnalyticsHelper uploader = new NoOpAnalyticsHelper(service);
        uploader.start();
        service._uploader = uploader;

        ConfigFlags configFlags = new ConfigFlags(service);
        configFlags.start();
        service._configFlags = configFlags;

        service._batchManager = new BatchManager(service);

        if (service._expectedCount != service._actualCount) {
            service.services.getLogger().error().log(NPStringFog.decode(""),
                    service._expectedCount, service._actualCount);
        }

        service._isInitialized = true;
    }

    public static AppMeasurementManager servicesOf(AnalyticsService service) {
        return service.services;
    }

    // Adds a code parameter and a value parameter unless the code parameter is already present
    public static final void addParams(EventBundle bundle, int code, String value) {
        List<EventParam> params = bundle.getParams();
        int index = 0;
        String name;
        while (true) {
            int size = params.size();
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

    public static final void removeParamByName(EventBundle bundle, String name) {
        List<EventParam> params = bundle.getParams();
        for (int i = 0; i < params.size(); i++) {
            if (name.equals(params.get(i).getName())) {
                bundle.removeParam(i);
                return;
            }
        }
    }

    public static final void checkComponent(ServiceComponent component) {
        if (component == null) {
            String message = NPStringFog.decode("");
            throw new IllegalStateException(message);
        }
        if (!component.isInitialized()) {
            String className = String.valueOf(component.getClass());
            int capacity = className.length() + 27;
            String message = new StringBuilder(capacity)
                    .append(NPStringFog.decode("")).append(className)
                    .toString();
            throw new IllegalStateException(message);
        }
    }

    public final AppRecord updateAppRecord(AppMetadata metadata) {
        services.getExecutor().assertPrimaryThread();
        checkInitialized();
        Preconditions.checkNotNull(metadata);
        Preconditions.checkNotEmpty(metadata.appId);
        AppRecord app = getDatabase().loadApp(metadata.appId);
        CacheEntry entry = CacheEntry.DEFAULT;
        ExperimentHelper.load();
        ConfigSettings config = services.getConfig();
        FlagValue<Boolean> storageFlag = SettingsRegistry.storageSettingsEnabled;
        CacheEntry settings;
        if (config.isEnabled(null, storageFlag)) {
            settings = getCacheEntry(metadata.appId).merge(CacheEntry.parse(metadata.storageSettings));
        } else {
            settings = entry;
        }
        ExperimentHelper.load();
        String adId;
        if (services.getConfig().isEnabled(null, storageFlag) && !settings.allowsAdvertisingId()) {
            adId = NPStringFog.decode("");
        } else {
            adId = _adId.getId(metadata.appId);
        }
        ConfigRefresher.load();
        // Full update: copy every field and save if the record reports changes
        if (services.getConfig().isEnabled(null, SettingsRegistry.fullAppUpdateEnabled)) {
            if (app == null) {
                app = new AppRecord(services, metadata.appId);
                ExperimentHelper.load();
                if (services.getConfig().isEnabled(null, storageFlag)) {
                    if (settings.allowsInstanceId()) {
                        app.setInstanceId(instanceIdFor(settings));
                    }
                    if (settings.allowsAdvertisingId()) {
                        app.setAdvertisingId(adId);
                    }
                } else {
                    app.setInstanceId(newInstanceId());
                    app.setAdvertisingId(adId);
                }
            } else {
                ExperimentHelper.load();
                String instanceId;
                if (services.getConfig().isEnabled(null, storageFlag) && !settings.allowsAdvertisingId() || adId.equals(app.getAdvertisingId())) {
                    ExperimentHelper.load();
                    if (services.getConfig().isEnabled(null, storageFlag) && TextUtils.isEmpty(app.getInstanceId()) && settings.allowsInstanceId()) {
                        instanceId = instanceIdFor(settings);
                        app.setInstanceId(instanceId);
                    }
                } else {
                    app.setAdvertisingId(adId);
                    ExperimentHelper.load();
                    if (!services.getConfig().isEnabled(null, storageFlag)) {
                        instanceId = newInstanceId();
                    } else {
                        instanceId = instanceIdFor(settings);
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
            if (versionCode != 0L) {
                app.setVersionCode(versionCode);
            }
            if (!TextUtils.isEmpty(metadata.installerName)) {
                app.setInstallerName(metadata.installerName);
            }
            app.setSdkVersion(metadata.sdkVersion);
            String installSource = metadata.installSource;
            if (installSource != null) {
                app.setInstallSource(installSource);
            }
            app.setCertificateHash(metadata.certificateHash);
            app.setInstallTime(metadata.installTime);
            if (!TextUtils.isEmpty(metadata.appToken)) {
                app.setAppToken(metadata.appToken);
            }
            if (!services.getConfig().isEnabled(null, SettingsRegistry.collectionFlagDisabled)) {
                app.setCollectionEnabled(metadata.collectionEnabled);
            }
            app.setFirstOpen(metadata.firstOpen);
            app.setTrackingAllowed(metadata.trackingAllowed);
            app.setUpdateTime(metadata.updateTime);
            if (app.hasChanges()) {
                getDatabase().saveApp(app);
            }
            return app;
        }
        // Otherwise copy only the fields that differ and save if any did
        ExperimentHelper.load();
        if (services.getConfig().isEnabled(null, storageFlag)) {
            entry = getCacheEntry(metadata.appId).merge(CacheEntry.parse(metadata.storageSettings));
        }
        int changed = 0;
        int needsSave = 1;
        if (app == null) {
            app = new AppRecord(services, metadata.appId);
            ExperimentHelper.load();
            if (services.getConfig().isEnabled(null, storageFlag)) {
                if (entry.allowsInstanceId()) {
                    app.setInstanceId(instanceIdFor(entry));
                }
                if (entry.allowsAdvertisingId()) {
                    app.setAdvertisingId(adId);
                }
            } else {
                app.setInstanceId(newInstanceId());
                app.setAdvertisingId(adId);
            }
            changed = 1;
        } else {
            ExperimentHelper.load();
            String instanceId;
            if (services.getConfig().isEnabled(null, storageFlag) && !entry.allowsAdvertisingId() || adId.equals(app.getAdvertisingId())) {
                ExperimentHelper.load();
                if (services.getConfig().isEnabled(null, storageFlag) && TextUtils.isEmpty(app.getInstanceId()) && entry.allowsInstanceId()) {
                    instanceId = instanceIdFor(entry);
                    app.setInstanceId(instanceId);
                    changed = 1;
                }
            } else {
                app.setAdvertisingId(adId);
                ExperimentHelper.load();
                if (!services.getConfig().isEnabled(null, storageFlag)) {
                    instanceId = newInstanceId();
                    app.setInstanceId(instanceId);
                } else if (entry.allowsInstanceId()) {
                    instanceId = instanceIdFor(entry);
                    app.setInstanceId(instanceId);
                }
                changed = 1;
            }
        }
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
    public final String fetchInstanceId(AppMetadata metadata) {
        Future future = services.getExecutor().submit(new InstanceIdTask(this, metadata));
        try {
            return (String) future.get(30000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            LogWriter writer = services.getLogger().error();
            Object id = AppLogger.formatId(metadata.appId);
            writer.log(NPStringFog.decode(""), id, e);
            return null;
        }
    }

    @Override
    public final TaskScheduler getExecutor() {
        return this.services.getExecutor();
    }

    public final void onResult(boolean result) {
        processQueue();
    }

    @Override
    public final Environment getEnvironment() {
        throw null;
    }

}
