/*
 * Holds the process-wide service instance and the abstract accessors a concrete subclass supplies.
 * getOrCreate and createWithListener both reach initializeSingleton, which builds the instance
 * once. It then runs a fixed sequence of startup calls on shared app utilities and may start an
 * analytics session. loadAd wraps its arguments into a SignalsRequest for the subclass's
 * sendRequest.
 */
package app.ads.internal;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import ads.webview.AppUtils;
import ads.webview.helper.StartupHelper;
import obfuse.NPStringFog;

public abstract class MobileAdsService implements AdSignalsFactory {

    /**
     * Set in initializeSingleton under the class lock; stays null until the first initialization.
     */
    public static MobileAdsService instance;

    public static MobileAdsService createWithListener(Context context, AdConfigParcelable initializerListener, int i) {
        MobileAdsService sdkService = MobileAdsService.getOrCreate(context, i);
        // The listener is attached even when the instance already existed, so callers arriving
        // after initialization are still registered.
        sdkService.getAnalytics().addListener(initializerListener);
        return sdkService;
    }

    @Deprecated
    public static synchronized MobileAdsService initializeSingleton(AdConfig5 AdConfig5, Context context, SchedulerSource schedulerSource) {
        // Returning early means a later call with a different config or context is ignored, and
        // the first caller's settings stay in effect.
        if (MobileAdsService.instance != null) {
            return MobileAdsService.instance;
        }

        MobileAdsServiceBuilder ServiceBuilder = new MobileAdsServiceBuilder(null);
        ParametersBuilder ServiceParametersBuilder = new ParametersBuilder();
        ServiceParametersBuilder.setConfig(AdConfig5);
        ServiceParametersBuilder.setContext(context);
        ServiceBuilder.setParameters(new ServiceParameters(ServiceParametersBuilder, null));
        ServiceBuilder.setScheduler(new SchedulerModule(schedulerSource));
        // The instance is assigned before the startup calls below, because the analytics branch
        // reads getNetworkService and getClock from it.
        MobileAdsService.instance = ServiceBuilder.build();
        ConfigFlags.init(context);
        AppUtils.getAppState().initialize(context, AdConfig5);
        AppUtils.getNetworkState().init(context);
        AppUtils.getDeviceUtils().prepare(context);
        AppUtils.getDeviceUtils().register(context);
        AppUtils.getDeviceUtils().start(context);
        StartupHelper.init(context);
        AppUtils.getActivityTracker().init(context);
        AppUtils.getDeviceUtils();
        // On Android O and later, a notification channel is deleted only when a certain database
        // name is absent from the app's database list.
        if (app.availability.util.ApiLevel.isAtLeastOreo() && !Arrays.asList(context.databaseList()).contains(NPStringFog.decode(""))) {
            ((NotificationManager) context.getSystemService(NPStringFog.decode("")))
                    .deleteNotificationChannel(NPStringFog.decode(""));
        }
        AppUtils.getLifecycleObserver().init(context);
        AppUtils.getCacheManager().initialize(context);
        EarlyInitializer.init(context);
        // Analytics start only when the enabled flag is true and the disabled flag is false. Each
        // initialization gives the session a fresh random UUID.
        if (Config.getInstance().get(ConfigFlags.REPORTING_ENABLED).booleanValue() && !Config.getInstance().get(ConfigFlags.REPORTING_DISABLED).booleanValue()) {
            AnalyticsClient FirebaseAnalytics = new AnalyticsClient(context);
            AnalyticsReporter AnalyticsWrapper = new AnalyticsReporter(FirebaseAnalytics);
            EventSender FirebaseEventSender = new EventSender(context);
            EventDispatcher SingleEventSender = new EventDispatcher(FirebaseEventSender, MobileAdsService.instance.getNetworkService());
            AppUtils.getDeviceUtils();
            String opt1 = UUID.randomUUID().toString();
            new AnalyticsSession(context, AdConfig5, AnalyticsWrapper, SingleEventSender, opt1, MobileAdsService.instance.getClock()).start(AppUtils.getAppState().getStore().getSettings());
        }
        return MobileAdsService.instance;
    }

    @Deprecated
    public static MobileAdsService getOrCreate(Context context, int i) {
        // This quick check uses the same class lock that the synchronized initializeSingleton
        // holds, and that method checks again. Two racing callers therefore end up sharing the
        // instance the first one built.
        synchronized (MobileAdsService.class) {
            if (MobileAdsService.instance != null) {
                return MobileAdsService.instance;
            }
        }
        // On first use, a default AdConfig5 is built from the caller's int and paired with a
        // DefaultSchedulerSource.
        return MobileAdsService.initializeSingleton(new AdConfig5(210890000, i, true, false),
                context, new DefaultSchedulerSource());
    }

    @Override
    public final BaseSignalsTask loadAd(ErrorInfo param, int loadType) {
        // Packs the error info and load type into one SignalsRequest, so subclasses implement a
        // single sendRequest.
        return sendRequest(new SignalsRequest(param, loadType));
    }

    public abstract BaseSignalsTask sendRequest(SignalsRequest param);

    public abstract AdConfigProvider getAdConfig();

    public abstract AdInfo getClock();

    public abstract Executor getExecutor();

    public abstract ScheduledExecutorService getScheduler();

    public abstract TaskExecutor2 getNetworkService();

    public abstract CacheStore getCacheStore();

    public abstract AdapterManager getAnalytics();

    public abstract AdManagerImpl getWebViewBridge();

    public abstract IdentityProvider getIdentity();

    public abstract UserAgentProvider getUserAgentProvider();

    public abstract TimeProvider getTimeProvider();

    public abstract StartupTimer getStartupTimer();

    public abstract PermissionManager getPermissionManager();

    public abstract LocationStore getLocationStore();

    public abstract PreferencesStore getPreferences();

    public abstract CookieHolder getCookieJar();

    public abstract CrashReporter getCrashReporter();

    public abstract AdRequestBuilder getAdRequestBuilder();

    public abstract ads.signals.web.QueryLogger getLogger();

    public abstract lib.mobile.platform.services.ads.signals.generation.SignalsWebBridge getIdProvider();

    public abstract RateLogger getTaskRunner();

    public abstract ConsentStore getConsentStore();

    public abstract StreamProvider<EventEmitter> getEventStream();

    /**
     * Both executors default to ExecutorHolder.DEFAULT unless a subclass overrides them.
     */
    public Executor getUiExecutor() {
        return ExecutorHolder.DEFAULT;
    }

    public Executor getMainExecutor() {
        return ExecutorHolder.DEFAULT;
    }
}
