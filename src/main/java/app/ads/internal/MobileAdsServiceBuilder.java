package app.ads.internal;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import ads.signals.web.QueryLogger;
import ads.webview.DelegatingSignalProvider;
import lib.mobile.platform.services.ads.signals.generation.SignalsWebBridge;
import lib.mobile.platform.services.shared.impl.ObjectPool;

/** Builds the SDK's service: the one object graph of the SDK's managers, loaders and their helpers. */
public final class MobileAdsServiceBuilder {
    private ServiceParameters parameters;
    private SchedulerModule scheduler;

    public MobileAdsServiceBuilder(Object unused) {
    }

    public void setParameters(ServiceParameters parameters) {
        this.parameters = parameters;
    }

    public void setScheduler(SchedulerModule scheduler) {
        this.scheduler = scheduler;
    }

    public MobileAdsService build() {
        return new Component(parameters.context, parameters.config, scheduler.source.get());
    }

    static final class Component extends MobileAdsService {
        private final Context context;
        private final AdConfig5 config;
        private final ScheduledExecutorService scheduler;
        private final CacheStore cacheStore = new CacheStore();
        private final ConsentStore consentStore = new ConsentStore();
        private final AdapterManager adapterManager = new AdapterManager(new AdapterCache());
        private final ServiceComponent signalParts;
        private AdManagerImpl settingsManager;
        private SignalsWebBridge signalService;

        Component(Context context, AdConfig5 config, ScheduledExecutorService scheduler) {
            this.context = context;
            this.config = config;
            this.scheduler = scheduler;
            this.signalParts = new ServiceComponent(context, scheduler);
        }

        /** The signal graph of a request, made of the service's parts and the request's. */
        @Override
        public BaseSignalsTask sendRequest(SignalsRequest request) {
            return new SignalsProvider(signalParts, new AppInfoWrapper(request.info, request.loadType), null);
        }

        @Override
        public AdConfigProvider getAdConfig() {
            return new AdConfigProvider() { };
        }

        @Override
        public AdInfo getClock() {
            return new AdInfo() { };
        }

        @Override
        public Executor getExecutor() {
            return ExecutorHolder.DEFAULT;
        }

        @Override
        public ScheduledExecutorService getScheduler() {
            return scheduler;
        }

        @Override
        public TaskExecutor2 getNetworkService() {
            return ExecutorHolder.executor;
        }

        @Override
        public CacheStore getCacheStore() {
            return cacheStore;
        }

        @Override
        public AdapterManager getAnalytics() {
            return adapterManager;
        }

        /** The settings manager: initialization and adapters, over the adapters the manager's adapter creator makes. */
        @Override
        public synchronized AdManagerImpl getWebViewBridge() {
            if (settingsManager == null) {
                AdapterLookup<AdapterResponse, AdapterListener> lookup = (className, parameters) -> {
                    AdapterResponse adapter = adapterManager.createResponse(className, parameters);
                    return new AdapterLookupResult<>(adapter, new AdapterListener(adapter), null);
                };
                EventBuffer log = new EventBuffer(UUID.randomUUID().toString(), new SignalListener());
                AdInitializer initializer = new AdInitializer(ExecutorHolder.DEFAULT, context, new WeakReference<>(context),
                        ExecutorHolder.executor, adapterManager, scheduler, log, config, new InitEventReporter());
                settingsManager = new AdManagerImpl(context, config, adapterManager, lookup,
                        new RemoteEventConfig(ExecutorHolder.executor), initializer, new RequestHandler(),
                        new BackgroundHelper(context), new EventHub());
            }
            return settingsManager;
        }

        @Override
        public IdentityProvider getIdentity() {
            return new IdentityProvider();
        }

        @Override
        public UserAgentProvider getUserAgentProvider() {
            return new UserAgentProvider() { };
        }

        @Override
        public TimeProvider getTimeProvider() {
            return new TimeProvider() { };
        }

        @Override
        public StartupTimer getStartupTimer() {
            return new StartupTimer() { };
        }

        @Override
        public PermissionManager getPermissionManager() {
            return new PermissionManager() { };
        }

        @Override
        public LocationStore getLocationStore() {
            return new LocationStore() { };
        }

        @Override
        public PreferencesStore getPreferences() {
            return new PreferencesStore() { };
        }

        @Override
        public CookieHolder getCookieJar() {
            return new CookieHolder();
        }

        @Override
        public CrashReporter getCrashReporter() {
            return new CrashReporter() { };
        }

        @Override
        public AdRequestBuilder getAdRequestBuilder() {
            return new AdRequestBuilder();
        }

        @Override
        public QueryLogger getLogger() {
            return new QueryLogger();
        }

        /**
         * The signal service: query signals of signal requests, click signals of click URLs, over the SDK's click and
         * query signal provider (the signal client, or the signal manager when the flags choose it).
         */
        @Override
        public synchronized SignalsWebBridge getIdProvider() {
            if (signalService == null) {
                SignalProvider signals = new DelegatingSignalProvider(context, config);
                signalService = new SignalsWebBridge(this, context, new UriHandler(signals), config,
                        new ObjectPool<>(() -> new EventEmitter() { }), ExecutorHolder.executor, scheduler);
            }
            return signalService;
        }

        @Override
        public RateLogger getTaskRunner() {
            return new RateLogger() { };
        }

        @Override
        public ConsentStore getConsentStore() {
            return consentStore;
        }

        @Override
        public StreamProvider<EventEmitter> getEventStream() {
            return event -> LogUtil.logDebug("ad request event " + event);
        }
    }
}
