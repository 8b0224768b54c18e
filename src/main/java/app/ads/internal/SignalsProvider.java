/*
 * Builds the signal-collection work for an ad request from a ServiceComponent and an
 * AppInfoWrapper. The constructor wires a graph of providers and factories fed by component
 * context and scheduler providers, request config values and DefaultProvider executors.
 * buildLazySignals hands lazy handles over these providers to SignalsAggregator, and getState
 * reads the state provider. buildSignals instead constructs each task directly, wraps several in
 * TimedTask with a scheduler, and gathers them into one TaskList paired with the shared executor.
 * createCacheInfo and createAppSignals are used by both build paths.
 */
package app.ads.internal;

import app.availability.common.Preconditions;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class SignalsProvider extends BaseSignalsTask {

    public final ServiceComponent serviceComponent;
    public final AppInfoWrapper requestConfig;
    public final Provider<DeviceInfoTask> deviceInfoProvider;
    public final Provider<AdConfigTask> adConfigProvider;
    public final Provider<SignalState> stateProvider;
    public final Provider<SignalTaskFactory> adRequestProvider;
    public final Provider<SdkInfoTask> sdkInfoProvider;
    public final Provider<BidTask> bidProvider;
    public final Provider<TimerSignalTask> timerProvider;
    /**
     * Built once from the config and shared by the ad-config and bid task factories.
     */
    public final Provider<String> packageNameProvider;
    public final Provider<String> appIdProvider;
    public final Provider<CacheInfoTask> cacheInfoProvider;
    /**
     * Built by RequestIndexFactory from the config and shared by the device-info and signal-task
     * factories.
     */
    public final Provider<Integer> retryCountProvider;
    public final Provider<ValueProvider> cacheProvider;
    public final Provider<ValueProvider> clockProvider;
    public final Provider<ValueProvider> configProvider;
    public final Provider<ValueProvider> sessionProvider;
    /**
     * Map of the four SessionKey entries; in this class only the listener-set provider reads it.
     */
    public final Provider<Map<SessionKey, ValueProvider>> sessionMapProvider;
    public final Provider<Set<ListenerRegistration<AdEventListener>>> listenersProvider;
    public final Provider<Set<ListenerRegistration<AdEventListener>>> listenerSetProvider;
    /**
     * Raw-typed holder over listenerSetProvider, passed to StateProvider.
     */
    public final Provider listenerSetHolder;

    public SignalsProvider(ServiceComponent component, AppInfoWrapper config, IContextTranslator translator) {
        serviceComponent = component;
        requestConfig = config;
        // Must be assigned before the factories that read it. The same ordering holds for
        // packageNameProvider, appIdProvider and the four session providers further down.
        retryCountProvider = new RequestIndexFactory(config);
        TimeSourceFactory timeSourceFactory = TimeSourceFactoryHolder.getInstance();
        Provider context = ServiceComponent.contextProvider(component);
        Provider scheduler = ServiceComponent.schedulerProvider(component);
        DefaultProvider executorProvider = DefaultProvider.getInstance();
        deviceInfoProvider = new DeviceInfoTaskFactory(timeSourceFactory, context, scheduler,
                (Provider) executorProvider,
                retryCountProvider);
        packageNameProvider = new PackageNameFactory(config);
        SchedulerContextFactory schedulerContextFactory = SchedulerFactory.getInstance();
        Provider context2 = ServiceComponent.contextProvider(component);
        DefaultProvider executorProvider2 = DefaultProvider.getInstance();
        adConfigProvider = new AdConfigTaskFactory(schedulerContextFactory, context2, packageNameProvider,
                executorProvider2);
        TimeSourceFactory timeSourceFactory2 = TimeSourceFactoryHolder.getInstance();
        Provider context3 = ServiceComponent.contextProvider(component);
        Provider adContext = ServiceComponent.adContextProvider(component);
        Provider scheduler2 = ServiceComponent.schedulerProvider(component);
        DefaultProvider executorProvider3 = DefaultProvider.getInstance();
        adRequestProvider = new SignalTaskFactoryProvider(timeSourceFactory2, retryCountProvider, context3,
                adContext, scheduler2, (Provider) executorProvider3);
        SignalContextFactory signalContextFactory = SignalTaskHolder.getInstance();
        DefaultProvider executorProvider4 = DefaultProvider.getInstance();
        Provider context4 = ServiceComponent.contextProvider(component);
        sdkInfoProvider = new SdkInfoTaskFactory(signalContextFactory, executorProvider4, context4);
        BidderFactory bidderFactory = BidderHolder.getInstance();
        DefaultProvider executorProvider5 = DefaultProvider.getInstance();
        bidProvider = new BidTaskFactory(bidderFactory, executorProvider5, packageNameProvider);
        TimerInputFactory timerInputFactory = TimerHolder.getInstance();
        Provider scheduler3 = ServiceComponent.schedulerProvider(component);
        Provider context5 = ServiceComponent.contextProvider(component);
        timerProvider = new TimerSignalTaskFactory(timerInputFactory, scheduler3, context5);
        DefaultProvider executorProvider6 = DefaultProvider.getInstance();
        cacheInfoProvider = new CacheInfoTaskFactory(executorProvider6);
        appIdProvider = new AppIdFactory(config);
        // The four value providers are wrapped with ProviderWrapper.singleton before they go into
        // the map, so the fields and the map hold the same wrapped instances.
        sessionProvider = ProviderWrapper.singleton(SessionSourceOrder.getInstance());
        clockProvider = ProviderWrapper.singleton(ConfigSupplier2.getInstance());
        cacheProvider = ProviderWrapper.singleton(CacheProvider.getInstance());
        configProvider = ProviderWrapper.singleton(ConfigProvider.getInstance());
        // The 4 matches the number of put calls that follow.
        MapBuilder mapBuilder = MapBuilderFactory.builder(4);
        mapBuilder.put(SessionKey.SESSION, sessionProvider);
        mapBuilder.put(SessionKey.CLOCK, clockProvider);
        mapBuilder.put(SessionKey.CACHE, cacheProvider);
        mapBuilder.put(SessionKey.CONFIG, configProvider);
        sessionMapProvider = mapBuilder.build();
        Provider context6 = ServiceComponent.contextProvider(component);
        DefaultProvider executorProvider7 = DefaultProvider.getInstance();
        // Needs appIdProvider and the session map, so both must exist before this line.
        listenersProvider = ProviderWrapper.singleton(new ListenerSetProvider(
                appIdProvider, context6,
                (Provider) executorProvider7, sessionMapProvider));
        // Exactly one provider, listenersProvider, is added to this builder.
        SetBuilder setBuilder = SetBuilderFactory.builder(0, 1);
        setBuilder.add(listenersProvider);
        listenerSetProvider = setBuilder.build();
        listenerSetHolder = new SetProviderHolder(listenerSetProvider);
        DefaultProvider executorProvider8 = DefaultProvider.getInstance();
        Provider scheduler4 = ServiceComponent.schedulerProvider(component);
        // Comes last because it needs listenerSetHolder, which wraps listenerSetProvider, which
        // wraps listenersProvider; getState returns whatever this provider yields.
        stateProvider = ProviderWrapper.singleton(new StateProvider(executorProvider8, scheduler4,
                listenerSetHolder));
    }

    @Override
    public final SignalResult<JSONObject> buildSignals() {
        // Most tasks built below, and the returned SignalResult, use this one executor read from
        // the static ExecutorHolder field; a null executor fails here before any task is made.
        TaskExecutor2 executor = ExecutorHolder.executor;
        Preconditions.checkNotNull(executor);
        JsonBuilder jsonBuilder = new JsonBuilder();
        Preconditions.checkNotNull(executor);
        String name = requestConfig.getName();
        Preconditions.checkNotNull(name);
        // The bid task takes the request name from the config; a null name fails the check above
        // instead of reaching BidTask.
        BidTask bidTask = new BidTask(jsonBuilder, executor, name, null);
        ScheduledExecutorService scheduler = (ScheduledExecutorService) ServiceComponent.schedulerProvider(serviceComponent).get();
        // Wrapped with 0L and a scheduler from the component; the device-info and cache-info tasks
        // are wrapped the same way.
        TimedTask bidSignal = new TimedTask<>(bidTask, 0L, scheduler);
        TimerSignals signalCollector = new TimerSignals();
        ScheduledExecutorService deviceSignal = (ScheduledExecutorService) ServiceComponent.schedulerProvider(serviceComponent).get();
        Context context = ServiceComponent.appModule(serviceComponent).getContext();
        Preconditions.checkNotNull(context);
        TimerSignalTask timerTask = new TimerSignalTask(
                signalCollector, deviceSignal, context,
                null);
        ScheduledExecutorService timerScheduler = (ScheduledExecutorService) ServiceComponent.schedulerProvider(serviceComponent).get();
        ConfigFlag<Long> timeoutFlag = ConfigFlags.timerSignalTimeout;
        // Unlike the other TimedTask wrappers, which get 0L, the timer task gets the
        // timerSignalTimeout flag value read from Config on each call, so a change to the flag
        // affects only later builds.
        long timeout = Config.getInstance().get(timeoutFlag).longValue();
        TimedTask timerSignal = new TimedTask<>(timerTask, timeout, timerScheduler);
        TimeSource timeSource = new TimeSource();
        Context context2 = ServiceComponent.appModule(serviceComponent).getContext();
        Preconditions.checkNotNull(context2);
        ScheduledExecutorService appInfo = (ScheduledExecutorService) ServiceComponent.schedulerProvider(serviceComponent).get();
        Preconditions.checkNotNull(executor);
        int index = requestConfig.getIndex();
        // Device info uses the request index from the config and its own fresh TimeSource.
        DeviceInfoTask deviceInfoTask = new DeviceInfoTask(
                timeSource, context2, appInfo,
                executor, index,
                null);
        ScheduledExecutorService appInfo2 = (ScheduledExecutorService) ServiceComponent.schedulerProvider(serviceComponent).get();
        TimedTask deviceSignalTask = new TimedTask<>(deviceInfoTask, 0L, appInfo2);
        Preconditions.checkNotNull(executor);
        CacheInfoTask cacheInfoTask = new CacheInfoTask(executor);
        ScheduledExecutorService sdkInfo = (ScheduledExecutorService) ServiceComponent.schedulerProvider(serviceComponent).get();
        TimedTask cacheSignal = new TimedTask<>(cacheInfoTask, 0L, sdkInfo);
        // Comes from SignalFactory.create() with no request-specific arguments.
        AsyncSignalSource staticSource = SignalFactory.create();
        Context adConfigContext = ServiceComponent.appModule(serviceComponent).getContext();
        Preconditions.checkNotNull(adConfigContext);
        String name2 = requestConfig.getName();
        Preconditions.checkNotNull(name2);
        Preconditions.checkNotNull(executor);
        AdConfigTask adFormat = new AdConfigTask(
                null, adConfigContext, name2, executor);
        // Five more sources fill this array, which is passed to TaskList.of after the six named
        // tasks.
        AsyncSignalSource[] sources = new AsyncSignalSource[5];
        SignalConfig signalConfig = new SignalConfig();
        Preconditions.checkNotNull(executor);
        Context sdkContext = ServiceComponent.appModule(serviceComponent).getContext();
        Preconditions.checkNotNull(sdkContext);
        sources[0] = new SdkInfoTask(signalConfig, executor, sdkContext, null);
        // These two come from the helper methods that buildLazySignals also calls, so both paths
        // build them the same way.
        sources[1] = createCacheInfo();
        sources[2] = createAppSignals();
        TimeSource timeSource3 = new TimeSource();
        int index2 = requestConfig.getIndex();
        Context requestContext = ServiceComponent.appModule(serviceComponent).getContext();
        Preconditions.checkNotNull(requestContext);
        // The ad context is cast to AdOwner; a provider that yields another type throws
        // ClassCastException here.
        AdOwner adContext = (AdOwner) ServiceComponent.adContextProvider(serviceComponent).get();
        ScheduledExecutorService timerSignals3 = (ScheduledExecutorService) ServiceComponent.schedulerProvider(serviceComponent).get();
        Preconditions.checkNotNull(executor);
        sources[3] = new SignalTaskFactory(
                timeSource3, index2,
                requestContext, adContext,
                timerSignals3, executor,
                null);
        // The last slot takes the component's signal source, which buildLazySignals also passes to
        // SignalsAggregator.
        sources[4] = (AsyncSignalSource) ServiceComponent.signalSourceProvider(serviceComponent).get();
        TaskList taskList = TaskList.of(bidSignal, timerSignal, deviceSignalTask, cacheSignal,
                staticSource, adFormat, sources);
        // The executor and the task list travel together in the result.
        return new SignalResult<>(executor, taskList);
    }

    @Override
    public final SignalResult<JSONObject> buildLazySignals() {
        // Unlike buildSignals, the seven task providers from the constructor are passed as
        // ProviderWrapper.lazy handles rather than constructed here; only the signal source, app
        // signals and cache info are built at once.
        JsonBuilder jsonBuilder = new JsonBuilder();
        Object signalSource = ServiceComponent.signalSourceProvider(serviceComponent).get();
        AppSignalsTask appSignals = createAppSignals();
        DeviceSignalsTask cacheInfo = createCacheInfo();
        ProviderHandle deviceInfoHandle = ProviderWrapper.lazy(deviceInfoProvider);
        ProviderHandle adConfigHandle = ProviderWrapper.lazy(adConfigProvider);
        ProviderHandle adRequestHandle = ProviderWrapper.lazy(adRequestProvider);
        ProviderHandle sdkInfoHandle = ProviderWrapper.lazy(sdkInfoProvider);
        ProviderHandle bidHandle = ProviderWrapper.lazy(bidProvider);
        ProviderHandle timerHandle = ProviderWrapper.lazy(timerProvider);
        ProviderHandle cacheInfoHandle = ProviderWrapper.lazy(cacheInfoProvider);
        // The executor is read after the handles are made but is still checked before aggregate is
        // called.
        TaskExecutor2 executor = ExecutorHolder.executor;
        Preconditions.checkNotNull(executor);
        return SignalsAggregator.aggregate(
                jsonBuilder, signalSource, appSignals,
                cacheInfo, deviceInfoHandle,
                adConfigHandle,
                adRequestHandle,
                sdkInfoHandle,
                bidHandle,
                timerHandle,
                cacheInfoHandle,
                executor, (ScheduledExecutorService) ServiceComponent.schedulerProvider(serviceComponent).get());
    }

    @Override
    public final SignalState getState() {
        // Each call goes through the provider built at the end of the constructor, which is
        // wrapped with ProviderWrapper.singleton.
        return stateProvider.get();
    }

    /**
     * Builds a DeviceSignalsTask with a fresh SignalJsonParser, the shared executor and the
     * config's permission list; a null list fails the check before the task is made.
     */
    public final DeviceSignalsTask createCacheInfo() {
        SignalJsonParser jsonParser = new SignalJsonParser();
        TaskExecutor2 executor = ExecutorHolder.executor;
        Preconditions.checkNotNull(executor);
        List<String> permissions = requestConfig.getPermissions();
        Preconditions.checkNotNull(permissions);
        return new DeviceSignalsTask(jsonParser, executor,
                permissions, null);
    }

    /**
     * Builds an AppSignalsTask from the config's label, package info and index, with a fresh
     * TimeSource; only the label is null-checked, so the package info is passed on exactly as the
     * config returns it.
     */
    public final AppSignalsTask createAppSignals() {
        TimeSource timeSource = new TimeSource();
        TaskExecutor2 executor = ExecutorHolder.executor;
        Preconditions.checkNotNull(executor);
        String label = requestConfig.getLabel();
        Preconditions.checkNotNull(label);
        PackageInfo packageInfo = requestConfig.getPackageInfo();
        int index = requestConfig.getIndex();
        return new AppSignalsTask(timeSource, executor, label,
                packageInfo, index, null);
    }
}
