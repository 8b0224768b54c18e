package app.config.flags;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.dynamite.DynamiteModule;

import app.analytics.api.MeasurementApi;
import app.analytics.internal.EventListener;
import app.analytics.internal.ResourceUtils;
import app.analytics.internal.ScopeHelper;
import app.availability.common.Preconditions;
import app.availability.util.Clock;
import app.availability.util.Clocks;
import app.availability.wrappers.PackageWrappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import obfuse.NPStringFog;

public final class MeasurementService {
    public final String logTag;
    public final String appInstanceId;

    public final ExecutorService executor;

    public int nextIdCounter;
    public static volatile MeasurementService instance;

    public final Clock seedSource;
    public volatile MeasurementDelegate delegate;
    public boolean disabled;
    public final List<Pair<EventListener, ?>> pendingListeners;
    public final MeasurementApi lifecycleRegistry;

    public static MeasurementService getInstance(Context context, String origin, String appId, String instanceId, Bundle bundle) {
        Preconditions.checkNotNull(context);
        if (instance == null) {
            synchronized (MeasurementService.class) {
                if (instance == null) {
                    instance = new MeasurementService(context, origin, appId, instanceId, bundle);
                }
            }
        }
        return instance;
    }

    public static boolean isDisabled(MeasurementService service) {
        return service.disabled;
    }

    public static void reportException(MeasurementService service, Exception exception, boolean fatal, boolean report) {
        service.logException(exception, fatal, report);
    }

    public static boolean checkConfigured(MeasurementService service, String appId, String instanceId) {
        return isConfigured(appId, instanceId);
    }

    public static String getLogTag(MeasurementService service) {
        return service.logTag;
    }

    public static boolean isConfiguredFor(MeasurementService service, String appId, String instanceId) {
        return checkConfigured(service, appId, instanceId);
    }

    public static String getTag(MeasurementService service) {
        return getLogTag(service);
    }

    public static Boolean getCollectionFlag() {
        return getCollectionEnabled();
    }

    public static Boolean getCollectionEnabled() {
        return collectionEnabled;
    }

    public static MeasurementDelegate setDelegate(MeasurementService service, MeasurementDelegate delegate) {
        service.delegate = delegate;
        return delegate;
    }

    public static MeasurementDelegate getDelegate(MeasurementService service) {
        return service.delegate;
    }

    public static void submit(MeasurementService service, Task task) {
        service.execute(task);
    }

    public final void setConsentBundle(Bundle consent) {
        execute(new SetConsentTask(this, consent));
    }

    public final void logEventWithParams(String eventName, String eventParams, Bundle bundle) {
        execute(new LogEventParamsTask(this, eventName, eventParams, bundle));
    }

    public final List<Bundle> getUserProperties(String appId, String propertyName) {
        BundleHolder bundleHolder = new BundleHolder();
        execute(new GetUserPropertiesTask(this, appId, propertyName, bundleHolder));
        List list = BundleHolder.castBundleValue(bundleHolder.awaitBundle(5000L), List.class);
        if (list != null) {
            return list;
        }
        return Collections.emptyList();
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        execute(new SetCurrentScreenTask(this, activity, screenName, screenClass));
    }

    public final void setEventParams(Bundle eventParams) {
        execute(new SetEventParamsTask(this, eventParams));
    }

    public final void setUserId(String userId) {
        execute(new SetUserIdTask(this, userId));
    }

    public final void clearConditionalUserProperty(String propertyName) {
        execute(new ClearConditionalUserPropertyTask(this, propertyName));
    }

    public final String getGmpAppId() {
        BundleHolder bundleHolder = new BundleHolder();
        execute(new GetGmpAppIdTask(this, bundleHolder));
        return bundleHolder.getStringWithTimeout(500L);
    }

    public final String getCurrentScreenClass() {
        BundleHolder bundleHolder = new BundleHolder();
        execute(new GetCurrentScreenClassTask(this, bundleHolder));
        return bundleHolder.getStringWithTimeout(50L);
    }

    public final long generateEventId() {
        BundleHolder bundleHolder = new BundleHolder();
        execute(new GenerateEventIdTask(this, bundleHolder));
        Long l = BundleHolder.castBundleValue(bundleHolder.awaitBundle(500L), Long.class);
        if (l != null) {
            return l.longValue();
        }
        long nextLong = new Random(System.nanoTime() ^ this.seedSource.now()).nextLong();
        int i = this.nextIdCounter + 1;
        this.nextIdCounter = i;
        return i + nextLong;
    }

    public final String getCurrentScreenName() {
        BundleHolder bundleHolder = new BundleHolder();
        execute(new GetCurrentScreenNameTask(this, bundleHolder));
        return bundleHolder.getStringWithTimeout(500L);
    }

    public final String getCachedAppInstanceId() {
        BundleHolder bundleHolder = new BundleHolder();
        execute(new GetCachedAppInstanceIdTask(this, bundleHolder));
        return bundleHolder.getStringWithTimeout(500L);
    }

    public final Map<String, Object> getUserPropertiesMap(String propertyName, String origin, boolean includeInternal) {
        Bundle awaitBundle;
        BundleHolder bundleHolder = new BundleHolder();
        execute(new GetUserPropertiesMapTask(this, propertyName, origin, includeInternal, bundleHolder));
        awaitBundle = bundleHolder.awaitBundle(5000L);
        if (awaitBundle == null || awaitBundle.size() == 0) {
            return Collections.emptyMap();
        }
        Map<String, Object> values = new HashMap<>(awaitBundle.size());
        for (String key : awaitBundle.keySet()) {
            Object value = awaitBundle.get(key);
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                values.put(key, value);
            }
        }
        return values;
    }

    public final void logLevelEvent(int level, String message, Object first, Object second, Object third) {
        execute(new LogLevelEventTask(this, false, 5, message, first, null, null));
    }

    public final Bundle performBundleCall(Bundle bundle, boolean b) {
        BundleHolder bundleHolder = new BundleHolder();
        execute(new PerformBundleCallTask(this, bundle, bundleHolder));
        if (b) {
            return bundleHolder.awaitBundle(5000L);
        }
        return null;
    }

    public final int getMaxUserProperties(String appId) {
        BundleHolder bundleHolder = new BundleHolder();
        execute(new GetMaxUserPropertiesTask(this, appId, bundleHolder));
        Integer num = BundleHolder.castBundleValue(bundleHolder.awaitBundle(10000L), Integer.class);
        return num == null ? 25 : num.intValue();
    }

    public final String getAppInstanceId() {
        return this.appInstanceId;
    }

    public final void setMeasurementEnabled(boolean enabled) {
        execute(new SetMeasurementEnabledTask(this, enabled));
    }

    public static final boolean isConfigured(String appInstanceId, String instanceId) {
        return (instanceId == null || appInstanceId == null || isLocalOnly()) ? false : true;
    }

    public final void execute(Task task) {
        this.executor.execute(task);
    }

    public static final boolean isLocalOnly() {
        try {
            Class.forName(NPStringFog.decode(""));
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    public MeasurementService(Context context, String origin, String appId, String instanceId, Bundle bundle) {
        this.logTag = origin == null || !isConfigured(appId, instanceId) ? NPStringFog.decode("") : origin;
        this.seedSource = Clocks.system();
        this.executor = ExecutorFactories.get().newExecutor(new WorkerThreadFactory(this), 1);
        this.lifecycleRegistry = new MeasurementApi(this);
        this.pendingListeners = new ArrayList<>();
        scopeCheck: {
            String scopeValue;
            try {
                String resourcePackage = ResourceUtils.getResourcePackage(context);
                scopeValue = ScopeHelper.getString(context, NPStringFog.decode(""), resourcePackage);
            } catch (IllegalStateException e) {
                break scopeCheck;
            }
            if (scopeValue != null && !isLocalOnly()) {
                this.appInstanceId = null;
                this.disabled = true;
                Log.w(this.logTag, NPStringFog.decode(""));
                return;
            }
        }
        if (!isConfigured(appId, instanceId)) {
            this.appInstanceId = NPStringFog.decode("");
            if (appId != null && instanceId != null) {
                Log.v(this.logTag, NPStringFog.decode(""));
            } else if ((appId == null) ^ (instanceId == null)) {
                Log.w(this.logTag, NPStringFog.decode(""));
            }
        } else {
            this.appInstanceId = appId;
        }
        execute(new DynamiteInitTask(this, appId, instanceId, context, bundle));
        Application application = (Application) context.getApplicationContext();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new ActivityCallbacks(this));
        } else {
            Log.w(this.logTag, NPStringFog.decode(""));
        }
    }

    public final void logEventWithTimestamp(String origin, String name, Bundle params, boolean z, boolean z2, Long timestamp) {
        execute(new LogEventTask(this, timestamp, origin, name, params, z, z2));
    }

    public final void logEventDefault(String origin, String name, Bundle params) {
        logEventWithTimestamp(origin, name, params, true, true, null);
    }

    public final MeasurementApi getLifecycleRegistry() {
        return this.lifecycleRegistry;
    }

    public final void setUserProperty(String propertyName, String propertyValue, Object value, boolean b) {
        execute(new SetUserPropertyTask(this, propertyName, propertyValue, value, b));
    }

    public static void loadCollectionFlag(Context context) {
        String preferenceKey = NPStringFog.decode("");
        synchronized (MeasurementService.class) {
            try {
                if (collectionEnabled == null) {
                    String metaDataKey = NPStringFog.decode("");
                    Preconditions.checkNotEmpty(metaDataKey);
                    // The manifest meta-data flag wins; otherwise fall back to the stored preference.
                    manifestCheck: {
                        try {
                            ApplicationInfo info = PackageWrappers.forContext(context).getApplicationInfo(context.getPackageName(), 128);
                            if (info == null) {
                                break manifestCheck;
                            }
                            Bundle metaData = info.metaData;
                            if (metaData == null) {
                                break manifestCheck;
                            }
                            if (!metaData.getBoolean(metaDataKey)) {
                                break manifestCheck;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            break manifestCheck;
                        }
                        collectionEnabled = Boolean.TRUE;
                        return;
                    }
                    SharedPreferences sharedPreferences = context.getSharedPreferences(NPStringFog.decode(""), 0);
                    collectionEnabled = sharedPreferences.getBoolean(preferenceKey, true);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.remove(preferenceKey);
                    editor.apply();
                    return;
                }
            } catch (Exception e) {
                Log.e(NPStringFog.decode(""), "", e);
                collectionEnabled = Boolean.TRUE;
                return;
            }
        }
    }

    public static Boolean collectionEnabled;

    public final MeasurementDelegate loadDynamiteDelegate(Context context, boolean b) {
        try {
            return DelegateFactory.asInterface(DynamiteModule.e(context, b ? DynamiteModule.f : DynamiteModule.b, NPStringFog.decode("")).d(NPStringFog.decode("")));
        } catch (DynamiteModule.a e) {
            logException(e, true, false);
            return null;
        }
    }

    public final void logException(Exception exception, boolean fatal, boolean report) {
        this.disabled |= fatal;
        if (fatal) {
            Log.w(this.logTag, NPStringFog.decode(""), exception);
            return;
        }
        final String message = NPStringFog.decode("");
        if (report) {
            logLevelEvent(5, message, exception, null, null);
        }
        Log.w(this.logTag, message, exception);
    }
}
