/*
 * Keeps one shared measurement manager that builds and owns the analytics components and hands
 * them out through getters, most of which check the component first. The constructor builds each
 * component with this manager as its owner, starts it, registers activity lifecycle callbacks and
 * then queues a StartupTask with the setup params on the scheduler. initializeComponents must run
 * on the scheduler's primary thread. It builds the service helper, config load task, record store
 * and service manager, and only at its end marks the manager initialized. computeStatus and
 * isMeasurementAllowed decide whether collection runs, and handleStartup applies consent and
 * resets stored state when the app's ids change. fetchConfigIfConnected starts a background HTTP
 * fetch, and onConfigFetched parses a response body and may log an event and store a deep link.
 */
package app.analytics.internal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import app.availability.common.Preconditions;
import app.availability.util.Clock;
import app.availability.util.Clocks;
import app.availability.wrappers.PlayServicesChecker;
import app.config.flags.ConfigFlag;
import app.config.flags.ConfigSettings;
import app.config.flags.ExperimentHelper;
import app.config.flags.FeatureFlags;
import app.config.flags.FlagInitializer;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import obfuse.NPStringFog;

import org.checkerframework.dataflow.qual.Pure;
import org.checkerframework.dataflow.qual.SideEffectFree;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppMeasurementManager implements ComponentHost {
    /**
     * Written once under the class lock in getInstance and read outside it, so it is volatile for
     * the double-checked locking there.
     */
    public static volatile AppMeasurementManager instance;
    /**
     * Cached result of isMeasurementAllowed. Null means it has not been computed yet, or
     * refreshStatus has asked for a fresh check.
     */
    public Boolean measurementAllowed;
    /**
     * Clock time of the last full check behind measurementAllowed. Zero forces a new check.
     */
    public long lastCheckTime;
    /**
     * A plain counter bumped by incrementConfigChangeCount. At the end of initializeComponents it
     * is compared with configUpdateCounter, and an error with both values is logged when they
     * differ.
     */
    public int configChangeCount;
    public SqliteRecordStore sessionHelper;
    public ServiceManager uploadManager;
    public ServiceHelper serviceHelper;
    public ConfigLoadTask appInfoHelper;
    public EventHelper eventHelper;
    /**
     * Set to true only as the last step of initializeComponents. isMeasurementAllowed throws until
     * then.
     */
    public boolean initialized;
    public final AtomicInteger configUpdateCounter;
    public final ContextHolder contextHolder;
    public final Context context;
    public final String gmpAppId;
    public final String appInstanceId;
    public final String appVersion;
    public final boolean measurementEnabledFlag;
    /**
     * Volatile because getInstance can overwrite it from the caller's thread while the primary
     * thread reads it in computeStatus.
     */
    public volatile Boolean measurementFlag;
    public final String appOrigin;
    /**
     * Starts as true. It is read and written on the primary thread, and when the consent-mode flag
     * is on, false makes computeStatus return 8.
     */
    public volatile boolean uploadEnabled;
    public String logTagOverride;
    /**
     * Taken from the settings extras only when the stored value is a Boolean. Otherwise it stays
     * null, and computeStatus skips its check.
     */
    public Boolean initialEnabledFlag;
    /**
     * Same rule as initialEnabledFlag. When true, computeStatus returns 2 before any later setting
     * can enable collection.
     */
    public Boolean initialDisabledFlag;
    public final Clock clock;
    /**
     * The caller's start time if one was given, else the clock at construction. handleStartup uses
     * it as the consent timestamp and as the first open time.
     */
    public final long startTime;
    public final long initTime;
    public final ConfigReader config;
    public final AppPreferences prefs;
    public final AppLogger logger;
    public final EventBuilder utils;
    public final ConfigLoader dataHelper;
    public final FrameworkHelper frameworkHelper;
    public final ScreenManager eventSink;
    public final EventManager lifecycleHelper;
    public final HandlerScheduler permissionHelper;
    public final UrlConnectionFactory taskHandler;
    public final TaskScheduler executor;

    public AppMeasurementManager(SetupParams params) {
        boolean registerCallbacks = false;
        this.initialized = false;
        this.configUpdateCounter = new AtomicInteger(0);
        Preconditions.checkNotNull(params);
        ContextHolder contextHolder = new ContextHolder(params.context);
        this.contextHolder = contextHolder;
        // The static registry gets the holder before any component is built, so components can
        // reach it while they are being built.
        ContextRegistry.holder = contextHolder;
        this.context = params.context;
        this.gmpAppId = params.gmpAppId;
        this.appInstanceId = params.appInstanceId;
        this.appVersion = params.appVersion;
        this.measurementEnabledFlag = params.measurementEnabledFlag;
        this.measurementFlag = params.measurementFlag;
        this.appOrigin = params.appOrigin;
        this.uploadEnabled = true;
        ConfigSettings settings = params.settings;
        if (settings != null) {
            Bundle extras = settings.extras;
            if (extras != null) {
                // Only Boolean values are kept. A missing key or any other type leaves the field
                // null, so it does not take part in computeStatus.
                Object enabledValue = extras.get(NPStringFog.decode(""));
                if (enabledValue instanceof Boolean) {
                    this.initialEnabledFlag = (Boolean) enabledValue;
                }
                Object disabledValue = settings.extras.get(NPStringFog.decode(""));
                if (disabledValue instanceof Boolean) {
                    this.initialDisabledFlag = (Boolean) disabledValue;
                }
            }
        }
        // The flag system and FlagsContext get the context before any component that reads flags
        // is built.
        ConfigFlag.init(this.context);
        FlagsContext.instance = this.context;
        Clock system = Clocks.system();
        this.clock = system;
        // Example: when params.startTime is null and the clock reads 1000, both startTime and
        // initTime end up near 1000. A given start time may be older than initTime.
        this.startTime = params.startTime != null ? params.startTime.longValue() : system.currentTimeMillis();
        this.initTime = system.currentTimeMillis();
        this.config = new ConfigReader(this);
        AppPreferences prefs = new AppPreferences(this);
        // Each component is built with this manager, then startIfReady is called, and only then is
        // it stored in its field. Getters that use checkValid or checkInitialized throw if a
        // component has not reported started.
        prefs.startIfReady();
        this.prefs = prefs;
        AppLogger logger = new AppLogger(this);
        logger.startIfReady();
        this.logger = logger;
        EventBuilder utils = new EventBuilder(this);
        utils.startIfReady();
        this.utils = utils;
        ConfigLoader dataHelper = new ConfigLoader(this);
        dataHelper.startIfReady();
        this.dataHelper = dataHelper;
        // FrameworkHelper is never started here, so getFrameworkHelper checks only for null.
        this.frameworkHelper = new FrameworkHelper(this);
        ScreenManager eventSink = new ScreenManager(this);
        eventSink.startIfReady();
        this.eventSink = eventSink;
        EventManager lifecycleHelper = new EventManager(this);
        lifecycleHelper.startIfReady();
        this.lifecycleHelper = lifecycleHelper;
        HandlerScheduler permissionHelper = new HandlerScheduler(this);
        permissionHelper.startIfReady();
        this.permissionHelper = permissionHelper;
        UrlConnectionFactory taskHandler = new UrlConnectionFactory(this);
        taskHandler.startIfReady();
        this.taskHandler = taskHandler;
        TaskScheduler executor = new TaskScheduler(this);
        executor.startIfReady();
        this.executor = executor;
        // Callbacks are registered only when there are no settings or the settings carry a zero
        // timestamp. Otherwise the existing callback object is created but not registered.
        if (params.settings == null || params.settings.timestamp == 0L) {
            registerCallbacks = true;
        }
        if (this.context.getApplicationContext() instanceof Application) {
            EventManager eventManager = getLifecycleHelper();
            if (eventManager.owner.context.getApplicationContext() instanceof Application) {
                Application application = (Application) eventManager.owner.context.getApplicationContext();
                // A single callback object is made lazily and kept on the EventManager, so every
                // registration uses the same instance.
                if (eventManager.lifecycleCallbacks == null) {
                    eventManager.lifecycleCallbacks = new ActivityCallbacks(eventManager, null);
                }
                if (registerCallbacks) {
                    // Unregistering first removes the object if it is already registered, so the
                    // register call leaves exactly one copy and events are not delivered twice.
                    application.unregisterActivityLifecycleCallbacks(eventManager.lifecycleCallbacks);
                    application.registerActivityLifecycleCallbacks(eventManager.lifecycleCallbacks);
                    eventManager.owner.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
                }
            }
        } else {
            // A context whose application context is not an Application cannot register activity
            // callbacks, so only a warning is logged.
            getLogger().getWarnLogger().log(NPStringFog.decode(""));
        }
        // The rest of the setup is queued on the scheduler rather than run in the constructor.
        this.executor.execute(new StartupTask(this, params));
    }

    /**
     * Returns the shared manager, creating it on the first call. Later calls ignore time and apply
     * only the measurement flag from the settings extras.
     */
    public static AppMeasurementManager getInstance(Context context, ConfigSettings settings, Long time) {
        // Settings missing either deviceInfo or userInfo are rebuilt with both of those fields and
        // the last argument set to null. The other fields are copied over.
        if (settings != null && (settings.deviceInfo == null || settings.userInfo == null)) {
            settings = new ConfigSettings(settings.appId, settings.timestamp, settings.appVersion, settings.appOrigin, null, null, settings.extras, null);
        }
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: the volatile read avoids the lock once the manager exists, and
        // the second check inside the lock stops two threads from both building one.
        if (instance == null) {
            synchronized (AppMeasurementManager.class) {
                if (instance == null) {
                    SetupParams params = new SetupParams(context, settings, time);
                    instance = new AppMeasurementManager(params);
                }
            }
        } else if (settings != null) {
            Bundle extras = settings.extras;
            if (extras != null && extras.containsKey(NPStringFog.decode(""))) {
                Preconditions.checkNotNull(instance);
                instance.measurementFlag = settings.extras.getBoolean(NPStringFog.decode(""));
            }
        }
        Preconditions.checkNotNull(instance);
        return instance;
    }

    /**
     * Must run on the scheduler's primary thread, which the first line asserts. The config is
     * loaded before any of the remaining components is built.
     */
    public static void initializeComponents(AppMeasurementManager manager, SetupParams params) {
        manager.getExecutor().assertPrimaryThread();
        manager.config.load();
        ServiceHelper serviceHelper = new ServiceHelper(manager);
        serviceHelper.startIfReady();
        manager.serviceHelper = serviceHelper;
        ConfigLoadTask configLoadTask = new ConfigLoadTask(manager, params.configData);
        // ConfigLoadTask is started with start rather than startIfReady. ensureStarted is called
        // on it later, after utils and prefs have been started again here.
        configLoadTask.start();
        manager.appInfoHelper = configLoadTask;
        SqliteRecordStore sqliteRecordStore = new SqliteRecordStore(manager);
        sqliteRecordStore.startIfReady();
        manager.sessionHelper = sqliteRecordStore;
        ServiceManager serviceManager = new ServiceManager(manager);
        serviceManager.startIfReady();
        manager.uploadManager = serviceManager;
        manager.utils.start();
        manager.prefs.start();
        manager.eventHelper = new EventHelper(manager);
        manager.appInfoHelper.ensureStarted();
        Logger2 infoLogger = manager.getLogger().getInfoLogger();
        manager.config.getVersion();
        // Logs a fixed number. The version read on the line above is discarded.
        infoLogger.log(NPStringFog.decode(""), Long.valueOf(37000L));
        manager.getLogger().getInfoLogger().log(NPStringFog.decode(""));
        String packageName = configLoadTask.getAppPackageName();
        // Package checks run only when the manager has no gmpAppId. With an id present, both
        // messages are skipped.
        if (TextUtils.isEmpty(manager.gmpAppId)) {
            if (manager.getUtils().isValidPackage(packageName)) {
                manager.getLogger().getInfoLogger().log(NPStringFog.decode(""));
            } else {
                Logger2 packageLogger = manager.getLogger().getInfoLogger();
                String packageText = String.valueOf(packageName);
                String prefix = NPStringFog.decode("");
                // An empty package name logs the prefix alone. Otherwise the name is appended to
                // it.
                packageLogger.log(packageText.length() != 0 ? prefix.concat(packageText) : new String(prefix));
            }
        }
        manager.getLogger().getDebugLogger().log(NPStringFog.decode(""));
        // The plain change count and the atomic update count are expected to match once setup
        // ends. A mismatch is only logged and does not stop initialization.
        if (manager.configChangeCount != manager.configUpdateCounter.get()) {
            manager.getLogger().getErrorLogger().log(NPStringFog.decode(""), Integer.valueOf(manager.configChangeCount), Integer.valueOf(manager.configUpdateCounter.get()));
        }
        // Set last, so isMeasurementAllowed and ensureInitialized pass only after every component
        // above exists.
        manager.initialized = true;
    }

    /**
     * Always throws IllegalStateException and never returns.
     */
    public static final void throwMissingComponent() {
        throw new IllegalStateException(NPStringFog.decode(""));
    }

    /**
     * Rejects only null. It does not check whether the component has started, unlike
     * checkInitialized and checkValid.
     */
    public static final void checkNotNull(ComponentBase component) {
        if (component == null) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
    }

    /**
     * Throws if the component is null or not started. The error text is a fixed prefix followed by
     * the component's class, and the builder is sized for that text plus 27 characters.
     */
    public static final void checkInitialized(AnalyticsComponent component) {
        if (component == null) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
        if (!component.isStarted()) {
            String className = String.valueOf(component.getClass());
            throw new IllegalStateException(new StringBuilder(className.length() + 27).append(NPStringFog.decode("")).append(className).toString());
        }
    }

    /**
     * Same two checks as checkInitialized, for ManagedComponent instead of AnalyticsComponent.
     */
    public static final void checkValid(ManagedComponent managedComponent) {
        if (managedComponent == null) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
        if (!managedComponent.isStarted()) {
            String className = String.valueOf(managedComponent.getClass());
            throw new IllegalStateException(new StringBuilder(className.length() + 27).append(NPStringFog.decode("")).append(className).toString());
        }
    }

    /**
     * Throws unless the scheduler component exists and has started.
     */
    @Pure
    public final HandlerScheduler getPermissionHelper() {
        checkInitialized(this.permissionHelper);
        return this.permissionHelper;
    }

    /**
     * No check, so this returns null until initializeComponents has built the EventHelper.
     */
    @SideEffectFree
    public final EventHelper getEventHelper() {
        return this.eventHelper;
    }

    /**
     * Most primary-thread assertions in this class go through this getter, so they throw if the
     * executor has not started.
     */
    @Override
    @Pure
    public final TaskScheduler getExecutor() {
        checkValid(this.executor);
        return this.executor;
    }

    /**
     * Skips the started check. The field is final and set in the constructor, so after
     * construction it is never null.
     */
    @SideEffectFree
    public final TaskScheduler getExecutorUnchecked() {
        return this.executor;
    }

    @Override
    @Pure
    public final ContextHolder getContextHolder() {
        return this.contextHolder;
    }

    @Pure
    public final EventManager getLifecycleHelper() {
        checkInitialized(this.lifecycleHelper);
        return this.lifecycleHelper;
    }

    /**
     * Only a null check, so callers may use EventBuilder before it reports started.
     */
    @Pure
    public final EventBuilder getUtils() {
        checkNotNull(this.utils);
        return this.utils;
    }

    @Pure
    public final ConfigLoader getDataHelper() {
        checkNotNull(this.dataHelper);
        return this.dataHelper;
    }

    /**
     * Throws until initializeComponents has built and started the record store.
     */
    @Pure
    public final SqliteRecordStore getSessionHelper() {
        checkInitialized(this.sessionHelper);
        return this.sessionHelper;
    }

    /**
     * fetchConfigIfConnected checks this component twice, once inside this getter and once by
     * passing the result to checkValid.
     */
    @Pure
    public final UrlConnectionFactory getTaskHandler() {
        checkValid(this.taskHandler);
        return this.taskHandler;
    }

    @Pure
    public final boolean isAppIdEmpty() {
        return TextUtils.isEmpty(this.gmpAppId);
    }

    @Pure
    public final String getAppId() {
        return this.gmpAppId;
    }

    @Pure
    public final String getAppInstanceId() {
        return this.appInstanceId;
    }

    @Pure
    public final String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Returns the measurement-enabled value given in the setup params. It never changes after
     * construction.
     */
    @Pure
    public final boolean isDebugEnabled() {
        return this.measurementEnabledFlag;
    }

    @Pure
    public final String getAppOrigin() {
        return this.appOrigin;
    }

    @Pure
    public final ScreenManager getEventSink() {
        checkInitialized(this.eventSink);
        return this.eventSink;
    }

    /**
     * Throws until initializeComponents has built and started the service manager.
     */
    @Pure
    public final ServiceManager getUploadManager() {
        checkInitialized(this.uploadManager);
        return this.uploadManager;
    }

    @Pure
    public final ServiceHelper getServiceHelper() {
        checkValid(this.serviceHelper);
        return this.serviceHelper;
    }

    @Override
    @Pure
    public final Context getContext() {
        return this.context;
    }

    @Override
    @Pure
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    @Pure
    public final AppLogger getLogger() {
        checkValid(this.logger);
        return this.logger;
    }

    /**
     * Throws until initializeComponents has built and started the config load task.
     */
    @Pure
    public final ConfigLoadTask getAppInfo() {
        checkInitialized(this.appInfoHelper);
        return this.appInfoHelper;
    }

    /**
     * Only a null check, since this helper is never started in the constructor.
     */
    @Pure
    public final FrameworkHelper getFrameworkHelper() {
        FrameworkHelper frameworkHelper = this.frameworkHelper;
        if (frameworkHelper == null) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
        return frameworkHelper;
    }

    /**
     * Unlike getInstance, this sets the flag without looking at any settings.
     */
    public final void setMeasurementFlag(boolean flag) {
        this.measurementFlag = Boolean.valueOf(flag);
    }

    /**
     * A null flag counts as false, so only an explicit true returns true.
     */
    public final boolean isMeasurementEnabled() {
        return this.measurementFlag != null && this.measurementFlag.booleanValue();
    }

    /**
     * computeStatus asserts the primary thread, so this must run on it too.
     */
    public final boolean isAnalyticsEnabled() {
        return computeStatus() == 0;
    }

    // Returns 0 when collection is enabled, otherwise a code telling why it is disabled.
    public final int computeStatus() {
        // Checks run in a fixed order and the first one that decides wins. Example: with the
        // config disabled, the result is 1 even if limitAdTracking is true. With nothing disabled
        // and limitAdTracking false, the result is 3. If no check decides, collection is enabled
        // and the result is 0.
        getExecutor().assertPrimaryThread();
        if (this.config.isDisabled()) {
            return 1;
        }
        Boolean disabledFlag = this.initialDisabledFlag;
        if (disabledFlag != null && disabledFlag.booleanValue()) {
            return 2;
        }
        ExperimentHelper.ensureLoaded();
        if (this.config.isFlagEnabled(null, SettingsRegistry.CONSENT_MODE)) {
            getExecutor().assertPrimaryThread();
            if (!this.uploadEnabled) {
                return 8;
            }
        }
        Boolean limitAdTracking = getPrefs().getLimitAdTracking();
        if (limitAdTracking != null) {
            return limitAdTracking.booleanValue() ? 0 : 3;
        }
        Boolean configValue = this.config.getBooleanSetting(NPStringFog.decode(""));
        if (configValue != null) {
            return configValue.booleanValue() ? 0 : 4;
        }
        Boolean enabledFlag = this.initialEnabledFlag;
        if (enabledFlag != null) {
            return enabledFlag.booleanValue() ? 0 : 5;
        }
        // The measurement flag is consulted only when its flag is enabled and the value is not
        // null.
        if (this.config.isFlagEnabled(null, SettingsRegistry.RESPECT_MEASUREMENT_FLAG) && this.measurementFlag != null) {
            return this.measurementFlag.booleanValue() ? 0 : 7;
        }
        return 0;
    }

    /**
     * Must be called on the primary thread, where computeStatus reads the value.
     */
    public final void setUploadEnabled(boolean enabled) {
        getExecutor().assertPrimaryThread();
        this.uploadEnabled = enabled;
    }

    public final boolean isUploadEnabled() {
        getExecutor().assertPrimaryThread();
        return this.uploadEnabled;
    }

    /**
     * Not atomic, unlike the update counter. It is compared with that counter at the end of
     * initializeComponents.
     */
    public final void incrementConfigChangeCount() {
        this.configChangeCount++;
    }

    public final void incrementConfigUpdateCount() {
        this.configUpdateCounter.incrementAndGet();
    }

    /**
     * Must run after initializeComponents and on the primary thread. A cached true is reused until
     * refreshStatus clears it. A cached false is checked again after more than 1000 ms. Example:
     * false computed at 5000 is returned as is at 5800 and recomputed at 6200.
     */
    public final boolean isMeasurementAllowed() {
        if (!this.initialized) {
            throw new IllegalStateException(NPStringFog.decode(""));
        }
        getExecutor().assertPrimaryThread();
        // Math.abs makes the 1000 ms window also work when the clock has moved backwards.
        if (this.measurementAllowed == null || this.lastCheckTime == 0 || (!this.measurementAllowed.booleanValue() && Math.abs(this.clock.currentTimeMillis() - this.lastCheckTime) > 1000)) {
            this.lastCheckTime = this.clock.currentTimeMillis();
            boolean firstKeyValid = getUtils().isValidKey(NPStringFog.decode(""));
            this.measurementAllowed = Boolean.valueOf(firstKeyValid && getUtils().isValidKey(NPStringFog.decode(""))
                    && (PlayServicesChecker.getInstance(this.context).isAvailable() || this.config.isOverridden()
                    || (SupportChecker.isSupported(this.context) && EventBuilder.hasPermission(this.context, false))));
            if (this.measurementAllowed.booleanValue()) {
                // The first pass covers keys, services, override and permission. This second pass
                // also requires valid app identity or a non-empty app instance id.
                this.measurementAllowed = Boolean.valueOf(getUtils().isValidIdentity(getAppInfo().getAppId(), getAppInfo().getAppInstanceId(), getAppInfo().getGmpAppId()) || !TextUtils.isEmpty(getAppInfo().getAppInstanceId()));
            }
        }
        return this.measurementAllowed.booleanValue();
    }

    /**
     * Fetches only when the config is configured and the cached pair for the package holds a
     * non-empty value whose flag is false. Otherwise it only writes a debug log.
     */
    public final void fetchConfigIfConnected() {
        getExecutor().assertPrimaryThread();
        checkValid(getTaskHandler());
        String appPackageName = getAppInfo().getAppPackageName();
        Pair<String, Boolean> cachedAdId = getPrefs().getCachedAdId(appPackageName);
        if (this.config.isConfigured() && !((Boolean) cachedAdId.second).booleanValue() && !TextUtils.isEmpty((CharSequence) cachedAdId.first)) {
            UrlConnectionFactory urlConnectionFactory = getTaskHandler();
            urlConnectionFactory.ensureStarted();
            ConnectivityManager connectivityManager = (ConnectivityManager) urlConnectionFactory.owner.context.getSystemService(NPStringFog.decode(""));
            NetworkInfo networkInfo = null;
            if (connectivityManager != null) {
                // A SecurityException while reading the network state is treated as having no
                // network, which leads to the warning below.
                try {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                } catch (SecurityException e) {
                }
            }
            if (networkInfo != null && networkInfo.isConnected()) {
                EventBuilder utils = getUtils();
                getAppInfo().owner.config.getVersion();
                // The last argument is the stored crash count minus one. Example: a count of 3
                // passes 2.
                URL buildUrl = utils.buildUrl(37000L, appPackageName, (String) cachedAdId.first, getPrefs().crashCount.get() + (-1L));
                // A null URL ends the method without any log.
                if (buildUrl != null) {
                    UrlConnectionFactory fetchFactory = getTaskHandler();
                    ConfigFetchCallback callback = new ConfigFetchCallback(this);
                    fetchFactory.assertPrimaryThread();
                    fetchFactory.ensureStarted();
                    Preconditions.checkNotNull(buildUrl);
                    Preconditions.checkNotNull(callback);
                    // The HTTP request runs on the scheduler's secondary thread, and the result
                    // goes to the ConfigFetchCallback.
                    fetchFactory.owner.getExecutor().executeOnSecondary(new HttpFetchTask(fetchFactory.owner, appPackageName, buildUrl, null, null, callback));
                }
                return;
            }
            getLogger().getWarnLogger().log(NPStringFog.decode(""));
            return;
        }
        getLogger().getDebugLogger().log(NPStringFog.decode(""));
    }

    /**
     * Only status 200, 204 or 304 with no error is processed. Any other case ends with a warning
     * that holds the code and the error.
     */
    public final void onConfigFetched(String serviceName, int code, Throwable error, byte[] data, Map map) {
        String timestampKey = NPStringFog.decode("");
        String defaultValue = NPStringFog.decode("");
        if (code == 200 || code == 204 || code == 304) {
            if (error == null) {
                // appClosed is set for every accepted response, even one with an empty body.
                getPrefs().appClosed.set(true);
                if (data != null && data.length != 0) {
                    String payload = new String(data);
                    String deepLink;
                    double timestamp;
                    EventBuilder storeUtils;
                    try {
                        JSONObject json = new JSONObject(payload);
                        deepLink = json.optString("", defaultValue);
                        String linkTag = json.optString("", defaultValue);
                        timestamp = json.optDouble(timestampKey, 0.0d);
                        // An empty or missing link ends processing with a debug log. Nothing is
                        // logged as an event and nothing is stored.
                        if (TextUtils.isEmpty(deepLink)) {
                            getLogger().getDebugLogger().log(NPStringFog.decode(""));
                            return;
                        }
                        EventBuilder linkUtils = getUtils();
                        if (TextUtils.isEmpty(deepLink)) {
                            getLogger().getWarnLogger().log(NPStringFog.decode(""), linkTag, deepLink);
                            return;
                        }
                        // The link is kept only if some activity can handle the intent built from
                        // its URI. With no match, a warning names the tag and the link.
                        List<ResolveInfo> activities = linkUtils.owner.context.getPackageManager().queryIntentActivities(new Intent(NPStringFog.decode(""), Uri.parse(deepLink)), 0);
                        if (activities == null || activities.isEmpty()) {
                            getLogger().getWarnLogger().log(NPStringFog.decode(""), linkTag, deepLink);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("", linkTag);
                        bundle.putString(NPStringFog.decode(""), "");
                        // The event is logged before the link is stored, so the event is still
                        // logged if the write below fails.
                        this.lifecycleHelper.logEvent(NPStringFog.decode(""), "", bundle);
                        storeUtils = getUtils();
                        if (TextUtils.isEmpty(deepLink)) {
                            return;
                        }
                    } catch (JSONException e) {
                        getLogger().getErrorLogger().log(NPStringFog.decode(""), e);
                        return;
                    }
                    boolean committed;
                    try {
                        SharedPreferences.Editor editor = storeUtils.owner.context.getSharedPreferences(NPStringFog.decode(""), 0).edit();
                        editor.putString("", deepLink);
                        // The double timestamp is stored as its raw bit pattern in a long, so
                        // reading it back needs Double.longBitsToDouble. Example: 1.5 is stored as
                        // 0x3FF8000000000000.
                        editor.putLong(timestampKey, Double.doubleToRawLongBits(timestamp));
                        committed = editor.commit();
                    } catch (Exception e) {
                        storeUtils.owner.getLogger().getErrorLogger().log(NPStringFog.decode(""), e);
                        return;
                    }
                    // The broadcast is sent only when commit reports that the write succeeded. A
                    // thrown exception is logged and ends the method.
                    if (committed) {
                        Intent intent = new Intent(NPStringFog.decode(""));
                        storeUtils.owner.context.sendBroadcast(intent);
                    }
                    return;
                }
                getLogger().getDebugLogger().log(NPStringFog.decode(""));
                return;
            }
            getLogger().getWarnLogger().log(NPStringFog.decode(""), Integer.valueOf(code), error);
            return;
        }
        getLogger().getWarnLogger().log(NPStringFog.decode(""), Integer.valueOf(code), error);
    }

    /**
     * Runs on the primary thread. It applies consent, stamps first-run times, checks whether
     * measurement is allowed and, if it is, detects changes in the app's ids before it starts
     * services.
     */
    public final void handleStartup(ConfigSettings store) {
        getExecutor().assertPrimaryThread();
        ExperimentHelper.ensureLoaded();
        FlagValue<Boolean> consentFlag = SettingsRegistry.CONSENT_MODE;
        if (this.config.isFlagEnabled(null, consentFlag)) {
            CacheEntry consentSettings = getPrefs().getConsentSettings();
            AppPreferences prefs = getPrefs();
            prefs.assertPrimaryThread();
            SharedPreferences preferences = prefs.getPreferences();
            // Source values: 100 means none chosen, 20 means from config, 40 means from the
            // startup settings extras. The stored source is read with 100 as its default.
            int consentSource = 100;
            int storedSource = preferences.getInt(NPStringFog.decode(""), 100);
            FlagValue<Boolean> configConsentFlag = SettingsRegistry.CONSENT_FROM_CONFIG;
            CacheEntry newConsent;
            if (this.config.isFlagEnabled(null, configConsentFlag)) {
                ExperimentHelper.ensureLoaded();
                Boolean firstConsent;
                if (!this.config.isFlagEnabled(null, configConsentFlag)) {
                    firstConsent = null;
                } else {
                    firstConsent = this.config.getBooleanSetting(NPStringFog.decode(""));
                }
                ExperimentHelper.ensureLoaded();
                Boolean secondConsent;
                if (!this.config.isFlagEnabled(null, configConsentFlag)) {
                    secondConsent = null;
                } else {
                    secondConsent = this.config.getBooleanSetting(NPStringFog.decode(""));
                }
                // Config consent is used only when at least one of the two config values is set
                // and isInSample(20) is true. Otherwise the code falls back to resetting or to the
                // extras.
                if ((firstConsent == null && secondConsent == null) || !getPrefs().isInSample(20)) {
                    // Example: with a non-empty app id and a stored source of 40, consent is reset
                    // to DEFAULT with source 20, and the extras are ignored.
                    if (!TextUtils.isEmpty(getAppInfo().getAppId()) && (storedSource == 30 || storedSource == 40)) {
                        getLifecycleHelper().setConsent(CacheEntry.DEFAULT, 20, this.startTime);
                        newConsent = null;
                    } else if (store != null && store.extras != null && getPrefs().isInSample(40)) {
                        newConsent = CacheEntry.fromBundle(store.extras);
                        // Extras that yield exactly DEFAULT are ignored, so they do not overwrite
                        // stored consent.
                        if (!newConsent.equals(CacheEntry.DEFAULT)) {
                            consentSource = 40;
                        } else {
                            newConsent = null;
                        }
                    } else {
                        newConsent = null;
                    }
                } else {
                    newConsent = new CacheEntry(firstConsent, secondConsent);
                    consentSource = 20;
                }
                if (newConsent != null) {
                    getLifecycleHelper().setConsent(newConsent, consentSource, this.startTime);
                    consentSettings = newConsent;
                }
            } else if (store != null && store.extras != null && getPrefs().isInSample(40)) {
                newConsent = CacheEntry.fromBundle(store.extras);
                if (!newConsent.equals(CacheEntry.DEFAULT)) {
                    getLifecycleHelper().setConsent(newConsent, 40, this.startTime);
                    consentSettings = newConsent;
                }
            }
            // Applies the new consent if one was chosen, otherwise the stored consent read at the
            // start of this block.
            getLifecycleHelper().applyConsent(consentSettings);
        }
        // Zero means unset, so both of these times are written only on the first run and kept
        // after that.
        if (getPrefs().sessionStart.get() == 0L) {
            getPrefs().sessionStart.set(this.clock.elapsedRealtime());
        }
        if (getPrefs().lastOpenTime.get() == 0L) {
            getLogger().getVerboseLogger().log(NPStringFog.decode(""), Long.valueOf(this.startTime));
            getPrefs().lastOpenTime.set(this.startTime);
        }
        if (this.config.isFlagEnabled(null, SettingsRegistry.RESET_ON_START)) {
            getLifecycleHelper().helper.reset();
        }
        // When measurement is not allowed but status is enabled, each failing condition from
        // isMeasurementAllowed is logged separately, followed by one general error.
        if (!isMeasurementAllowed()) {
            if (isAnalyticsEnabled()) {
                if (!getUtils().isValidKey(NPStringFog.decode(""))) {
                    getLogger().getErrorLogger().log(NPStringFog.decode(""));
                }
                if (!getUtils().isValidKey(NPStringFog.decode(""))) {
                    getLogger().getErrorLogger().log(NPStringFog.decode(""));
                }
                if (!PlayServicesChecker.getInstance(this.context).isAvailable() && !this.config.isOverridden()) {
                    if (!SupportChecker.isSupported(this.context)) {
                        getLogger().getErrorLogger().log(NPStringFog.decode(""));
                    }
                    if (!EventBuilder.hasPermission(this.context, false)) {
                        getLogger().getErrorLogger().log(NPStringFog.decode(""));
                    }
                }
                getLogger().getErrorLogger().log(NPStringFog.decode(""));
            }
        } else {
            if (!TextUtils.isEmpty(getAppInfo().getAppId()) || !TextUtils.isEmpty(getAppInfo().getAppInstanceId())) {
                EventBuilder utils = getUtils();
                String currentAppId = getAppInfo().getAppId();
                AppPreferences prefs2 = getPrefs();
                prefs2.assertPrimaryThread();
                String appIdKey = NPStringFog.decode("");
                String storedAppId = prefs2.getPreferences().getString(appIdKey, null);
                String currentInstanceId = getAppInfo().getAppInstanceId();
                AppPreferences prefs3 = getPrefs();
                prefs3.assertPrimaryThread();
                String instanceIdKey = NPStringFog.decode("");
                // Compares the current app id and instance id with the values stored last time. A
                // change wipes the stored state before the new ids are saved.
                if (utils.hasIdentityChanged(currentAppId, storedAppId, currentInstanceId, prefs3.getPreferences().getString(instanceIdKey, null))) {
                    getLogger().getInfoLogger().log(NPStringFog.decode(""));
                    AppPreferences prefs4 = getPrefs();
                    prefs4.assertPrimaryThread();
                    // limitAdTracking is read before clear and written back after it, so it is the
                    // only preference that survives the wipe.
                    Boolean limitAdTracking = prefs4.getLimitAdTracking();
                    SharedPreferences.Editor edit = prefs4.getPreferences().edit();
                    edit.clear();
                    edit.apply();
                    if (limitAdTracking != null) {
                        prefs4.setLimitAdTracking(limitAdTracking);
                    }
                    getSessionHelper().clearAll();
                    // Unbinding and then binding again makes the service reconnect after the
                    // reset.
                    this.uploadManager.unbindService();
                    this.uploadManager.bindToService();
                    getPrefs().lastOpenTime.set(this.startTime);
                    getPrefs().installReferrer.set(null);
                }
                AppPreferences prefs5 = getPrefs();
                String newAppId = getAppInfo().getAppId();
                prefs5.assertPrimaryThread();
                SharedPreferences.Editor edit2 = prefs5.getPreferences().edit();
                // The ids are saved whether or not they changed, so the next startup compares
                // against this run's values.
                edit2.putString(appIdKey, newAppId);
                edit2.apply();
                AppPreferences prefs6 = getPrefs();
                String newInstanceId = getAppInfo().getAppInstanceId();
                prefs6.assertPrimaryThread();
                SharedPreferences.Editor edit3 = prefs6.getPreferences().edit();
                edit3.putString(instanceIdKey, newInstanceId);
                edit3.apply();
            }
            ExperimentHelper.ensureLoaded();
            // Stored consent settings that are not empty discard the install referrer before it is
            // passed on below.
            if (this.config.isFlagEnabled(null, consentFlag) && !getPrefs().getConsentSettings().isEmpty()) {
                getPrefs().installReferrer.set(null);
            }
            getLifecycleHelper().setScreenName(getPrefs().installReferrer.get());
            FlagInitializer.ensureLoaded();
            if (this.config.isFlagEnabled(null, SettingsRegistry.CHECK_ANALYTICS_CLASS)) {
                EventBuilder utils2 = getUtils();
                try {
                    // If the class named here cannot be loaded, any stored deep link is cleared,
                    // with a warning.
                    utils2.owner.context.getClassLoader().loadClass(NPStringFog.decode(""));
                } catch (ClassNotFoundException e) {
                    if (!TextUtils.isEmpty(getPrefs().deepLink.get())) {
                        getLogger().getWarnLogger().log(NPStringFog.decode(""));
                        getPrefs().deepLink.set(null);
                    }
                }
            }
            if (!TextUtils.isEmpty(getAppInfo().getAppId()) || !TextUtils.isEmpty(getAppInfo().getAppInstanceId())) {
                boolean isAnalyticsEnabled = isAnalyticsEnabled();
                // First-run consent is written only when the store has none and the config is not
                // disabled. It stores the opposite of the enabled status.
                if (!getPrefs().hasPreferences() && !this.config.isDisabled()) {
                    getPrefs().setConsent(!isAnalyticsEnabled);
                }
                if (isAnalyticsEnabled) {
                    getLifecycleHelper().checkAppVersionChange();
                }
                getPermissionHelper().timer.restart();
                // Starts the app instance id fetch with an empty reference.
                getUploadManager().fetchAppInstanceId(new AtomicReference<>());
                FeatureFlags.ensureLoaded();
                if (this.config.isFlagEnabled(null, SettingsRegistry.QUEUE_SESSION_BUNDLE)) {
                    getUploadManager().queueBundle(getPrefs().sessionId.get());
                }
            }
        }
        // Runs on both branches, so the tracking flag is stored on every startup, even when
        // measurement is not allowed.
        getPrefs().trackingEnabled.set(this.config.isFlagEnabled(null, SettingsRegistry.TRACKING_FLAG));
    }

    @Pure
    public final ConfigReader getConfig() {
        return this.config;
    }

    @Pure
    public final AppPreferences getPrefs() {
        checkNotNull(this.prefs);
        return this.prefs;
    }

    /**
     * Returns null instead of throwing when the logger is missing or has not started.
     */
    public final AppLogger getLoggerIfReady() {
        ManagedComponent component = this.logger;
        if (component != null && component.isStarted()) {
            return this.logger;
        }
        return null;
    }

    // The names that the library's other parts use for the members above.

    public static AppMeasurementManager create(Context context, ConfigSettings settings, Long time) {
        // Same as getInstance, including its rule that later calls update only the measurement
        // flag.
        return getInstance(context, settings, time);
    }

    /**
     * Throws until initializeComponents has finished.
     */
    public final void ensureInitialized() {
        if (!this.initialized) {
            throwNotInitialized();
        }
    }

    public final void throwNotInitialized() {
        throw new IllegalStateException("The analytics manager has not started");
    }

    /** Lets the next check of whether measurement is allowed look again (after the app's ids changed). */
    public final void refreshStatus() {
        // The next call to isMeasurementAllowed runs the full check again, even if it last
        // returned true.
        this.measurementAllowed = null;
    }

    /**
     * True only when the measurement flag is explicitly true.
     */
    public final boolean isReady() {
        return isMeasurementEnabled();
    }

    public final Context getAppContext() {
        return this.context;
    }

    public final String getLogTagOverride() {
        return this.logTagOverride;
    }

    /**
     * Both this getter and getConsentState return the same service manager, with its started
     * check.
     */
    public final ServiceManager getConditionalPropertyHandler() {
        return getUploadManager();
    }

    public final ServiceManager getConsentState() {
        return getUploadManager();
    }

    /**
     * Both this getter and getIdentityProvider return the same service helper, with its started
     * check.
     */
    public final ServiceHelper getDeviceInfo() {
        return getServiceHelper();
    }

    public final ServiceHelper getIdentityProvider() {
        return getServiceHelper();
    }

    public final EventBuilder getEventBuilder() {
        return getUtils();
    }

    public final EventManager getEventManager() {
        return getLifecycleHelper();
    }

    /**
     * getFormatter, getNameFormatter and getNameHelper all return the same ConfigLoader, checked
     * only for null.
     */
    public final ConfigLoader getFormatter() {
        return getDataHelper();
    }

    public final ConfigLoader getNameFormatter() {
        return getDataHelper();
    }

    public final ConfigLoader getNameHelper() {
        return getDataHelper();
    }

    public final AppLogger getLog() {
        return getLogger();
    }

    /**
     * Only a null check, as in getPrefs.
     */
    public final AppPreferences getPreferenceStore() {
        return getPrefs();
    }

    public final TaskScheduler getScheduler() {
        return getExecutor();
    }

    /**
     * Skips the started check, so it does not throw before the scheduler starts.
     */
    public final TaskScheduler getSchedulerOrNull() {
        return getExecutorUnchecked();
    }

    public final ConfigReader getSettings() {
        return getConfig();
    }
}
