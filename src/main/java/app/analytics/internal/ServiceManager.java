/*
 * Routes analytics requests to a bound measurement service: each request builds a RequestInfo,
 * wraps its work in a Runnable and hands it to enqueueTask, which runs it at once while a service
 * is attached and otherwise queues it, arms a retry alarm and starts binding. Whether to bind the
 * remote connection or the app's own service class is decided once by checkPlayServices, cached in
 * measurementEnabled and partly stored in shared preferences. setService restarts the upload timer
 * and drains the queue in order; a disconnect clears the service and rebinds. Most methods begin
 * with checkThread and checkInitialized.
 */
package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import app.availability.common.Preconditions;
import app.availability.common.parcel.AbstractSafeParcelable;
import app.availability.tracking.BindingTracker;
import app.config.flags.ExperimentHelper;
import app.config.flags.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import obfuse.NPStringFog;

public final class ServiceManager extends AnalyticsComponent {
    /**
     * Bound service, or null while not connected; isConnected, and through it enqueueTask, tests
     * only this field.
     */
    public MeasurementService service;

    /**
     * Cached checkPlayServices answer: null until first computed, then true for the remote
     * connection and false for the app's own service; volatile, so a write is visible to readers
     * of getMeasurementEnabled on other threads.
     */
    public volatile Boolean measurementEnabled;

    public final TaskBatcher scheduler;
    /**
     * Tasks waiting for a connection, run in insertion order by flushQueue and capped at 1000 by
     * enqueueTask.
     */
    public final List<Runnable> pendingTasks;
    public final ServiceConnection2 serviceConnection;
    /**
     * Scheduled by scheduleDelayedFlush with the fetchTimeoutMs setting each time a service is
     * attached.
     */
    public final Alarm uploadAlarm;
    /**
     * Armed for 60000 ms whenever a task is queued and cancelled once flushQueue has drained the
     * queue.
     */
    public final Alarm retryAlarm;


    /**
     * Both alarms and the connection receive this manager; the batcher runs on the app clock.
     */
    public ServiceManager(AppMeasurementManager service) {
        super(service);
        pendingTasks = new ArrayList();
        scheduler = new TaskBatcher(service.getClock());
        serviceConnection = new ServiceConnection2(this);
        uploadAlarm = new UploadAlarm(this, service);
        retryAlarm = new RetryAlarm(this, service);
    }

    public static ServiceConnection2 getConnection(ServiceManager serviceManager) {
        return serviceManager.serviceConnection;
    }

    /**
     * Acts only while a service is attached: it clears the field, logs the component name and
     * rebinds at once so queued work can resume. A repeated disconnect does nothing because the
     * field is already null.
     */
    public static void handleDisconnect(ServiceManager serviceManager, ComponentName name) {
        serviceManager.checkThread();
        if (serviceManager.service != null) {
            serviceManager.service = null;
            serviceManager.manager.getLogger().debug()
                    .logWith(NPStringFog.decode(""), name);
            serviceManager.checkThread();
            serviceManager.bindToService();
        }
    }

    // Drops the bound service; always returns null.
    public static MeasurementService resetService(ServiceManager serviceManager, MeasurementService service) {
        // The passed service is not read; only this manager's field is cleared, so isConnected
        // turns false.
        serviceManager.service = null;
        return null;
    }

    public static void runPendingTasks(ServiceManager serviceManager) {
        serviceManager.flushQueue();
    }

    public static MeasurementService getService(ServiceManager serviceManager) {
        return serviceManager.service;
    }

    public static void restartUploadTimer(ServiceManager serviceManager) {
        serviceManager.scheduleDelayedFlush();
    }

    public final boolean isVersionSupported() {
        checkThread();
        checkInitialized();

        AppMeasurementManager manager = this.manager;
        // Returns false whenever the previewEnabled flag is off, before any version is checked.
        if (!manager.getConfig().isFlagEnabled(null, SettingsRegistry.previewEnabled)) {
            return false;
        }

        if (checkPlayServices()) {
            EventBuilder utils = manager.getUtils();
            int androidServicesVersion = utils.getPlayServicesVersion();
            Integer settingsVersionNumber = SettingsRegistry.revisionNumber.get(null);

            // With the remote connection selected, the installed version must reach the
            // revisionNumber setting: version 5 against revision 10 gives false. With the app's
            // own service selected, any version passes.
            return androidServicesVersion >= settingsVersionNumber;
        }

        return true;
    }


    public final void bindToService() {
        checkThread();
        checkInitialized();
        if (isConnected()) {
            return;
        }

        // A false checkPlayServices selects the app's own service; if isRemoteOnly is also set, no
        // local binding is attempted and nothing is logged.
        if (!checkPlayServices()) {
            AppMeasurementManager manager = this.manager;
            boolean f = manager.getConfig()
                    .isRemoteOnly();

            if (!f) {
                manager.getContextHolder();
                PackageManager packageManager = manager.getContext()
                        .getPackageManager();
                Intent intent = new Intent();

                String className = NPStringFog.decode("");
                intent.setClassName(manager.getContext(), className);
                // The explicit intent is resolved first with flag 65536
                // (PackageManager.MATCH_DEFAULT_ONLY) to confirm the class is declared; a null or
                // empty result falls through to the error log.
                List<ResolveInfo> list = packageManager.queryIntentServices(intent, 65536);
                if (list != null && list.size() > 0) {
                    String action = NPStringFog.decode("");
                    // Binding uses a fresh intent that carries the action and names the same class
                    // as its component.
                    intent = new Intent(action);

                    Context context = this.manager.getContext();
                    this.manager.getContextHolder();

                    intent.setComponent(new ComponentName(context, className));
                    this.serviceConnection.bind(intent);
                    return;
                }

                Logger2 logger = this.manager.getLogger().error();
                logger.log(NPStringFog.decode(""));
                return;
            }
            return;
        }

        // Remote case: the connection object does the binding itself.
        this.serviceConnection.connect();
    }

    public final Boolean getMeasurementEnabled() {
        return measurementEnabled;
    }

    public final boolean checkPlayServices() {
        checkThread();
        checkInitialized();

        String key;
        // Computed only on the first call; later calls return the cached value unchanged.
        if (measurementEnabled == null) {

            checkThread();
            checkInitialized();
            Boolean enableFlag;

            AppPreferences prefs = this.manager.getPrefs();
            prefs.checkThread();

            key = NPStringFog.decode("");
            boolean containsBool = prefs.getSharedPreferences().contains(key);
            SharedPreferences sharedPrefs;
            boolean b = false;

            // A missing key gives null, which is kept apart from a stored false because status 2
            // below treats them differently.
            if (containsBool == false) {
                enableFlag = null;
            } else {
                sharedPrefs = prefs.getSharedPreferences();
                enableFlag = sharedPrefs.getBoolean(key, false);
            }
            // whether to store the result; also the result when the stored flag is already true
            boolean persistFlag = true;

            // A stored true skips the whole check, and the result stays true without another
            // write; a stored false or a missing key is re-evaluated.
            if (enableFlag == null || !enableFlag) {

                AppMeasurementManager manager = this.manager;
                manager.getContextHolder();
                int googlePlayEnabled = manager.getAppInfo()
                        .getGooglePlayEnabled();

                // Unless app info reports 1, which selects remote directly, the choice follows the
                // status returned by getPlayServicesStatus.
                if (googlePlayEnabled != 1) {
                    Logger2 logger = manager.getLogger().debug();
                    logger.log(NPStringFog.decode(""));
                    int status = manager.getUtils().getPlayServicesStatus(12451000);
                    // Status 0 and 18 choose remote and store true; 1 stores false; 3, 9 and any
                    // unlisted code give false without storing.
                    switch (status) {
                        case 0:
                            manager.getLogger().debug().log(NPStringFog.decode(""));
                            b = true;
                            break;
                        case 1:
                            manager.getLogger().debug().log(NPStringFog.decode(""));
                            break;
                        case 2:
                            manager.getLogger().info().log(NPStringFog.decode(""));
                            // With a version of at least 17443, remote is chosen only when no
                            // value was stored yet, and nothing is written: no key gives true, a
                            // stored false gives false. Below that version, false is stored.
                            if (manager.getUtils().getPlayServicesVersion() >= 17443) {
                                if (enableFlag != null) {
                                    persistFlag = false;
                                }
                                b = persistFlag;
                                persistFlag = false;
                            }
                            break;
                        case 3:
                            manager.getLogger().warn().log(NPStringFog.decode(""));
                            persistFlag = false;
                            break;
                        case 9:
                            manager.getLogger().warn().log(NPStringFog.decode(""));
                            persistFlag = false;
                            break;
                        case 18:
                            manager.getLogger().warn().log(NPStringFog.decode(""));
                            b = true;
                            break;
                        default:
                            manager.getLogger().warn().logWith(NPStringFog.decode(""), status);
                            persistFlag = false;
                            break;
                    }
                } else {
                    b = true;
                }

                // A false result is never written while isRemoteOnly is set; an error is logged
                // instead and the cached result is still false.
                if (!b && manager.getConfig().isRemoteOnly()) {
                    Logger2 logger2 = manager.getLogger()
                            .error();
                    logger2.log(NPStringFog.decode(""));
                } else if (persistFlag == true) {
                    // persist this state in shared preferences
                    AppPreferences prefs2 = this.manager.getPrefs();
                    prefs2.checkThread();

                    SharedPreferences preferences = prefs2.getSharedPreferences();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(key, b);
                    editor.apply();
                }
                // From here persistFlag holds the result that is cached below.
                persistFlag = b;
            }
            measurementEnabled = persistFlag;
        }

        return measurementEnabled;
    }

    public final void setService(MeasurementService measurementService) {
        checkThread();
        // A null service is rejected before the field changes. The field is set before flushQueue
        // so that queued tasks find isConnected true and run against this service.
        Preconditions.checkNotNull(measurementService);
        this.service = measurementService;
        scheduleDelayedFlush();
        flushQueue();
    }

    public final void unbindService() {
        checkThread();
        checkInitialized();
        ServiceConnection2 serviceConnection = this.serviceConnection;
        // The connection disconnects before the unbind; IllegalStateException and
        // IllegalArgumentException from BindingTracker are ignored so the service field is still
        // cleared.
        serviceConnection.disconnect();

        Context context = this.manager.getContext();
        try {
            BindingTracker tracker = BindingTracker.getInstance();
            tracker.unbind(context, this.serviceConnection);
        } catch (IllegalStateException ignore) {
        } catch (IllegalArgumentException ignore) {
        }

        this.service = null;
    }

    public final void uploadEvent(ResultCallback args, EventParcel event, String measurementEvent) {
        checkThread();
        checkInitialized();

        EventBuilder utils = this.manager.getUtils();
        int googlePlayServiceVersion = utils.getPlayServicesStatus(12451000);

        // Any nonzero status skips queueing: after a warning, the callback gets an empty byte
        // array through sendBytes.
        if (googlePlayServiceVersion != 0) {
            this.manager.getLogger().warn().log(NPStringFog.decode(""));
            utils = this.manager.getUtils();
            byte[] eventData = {};

            utils.sendBytes(args, eventData);
            return;
        }

        enqueueTask(new UploadEventTask(this, event, measurementEvent, args));
    }

    public final void registerListener(ScreenInfo service) {
        checkThread();
        checkInitialized();
        enqueueTask(new AppInfoTask(this, service));
    }

    public final void fetchSessionId(app.config.flags.ResultCallback args) {
        checkThread();
        checkInitialized();
        RequestInfo request = this.buildRequestInfo(false);
        enqueueTask(new ConfigFetchTask(this, request, args));
    }

    public final void clearAppData() {
        checkThread();
        checkInitialized();
        RequestInfo request = this.buildRequestInfo(false);
        // Local records are reset before the task is queued, whether or not a service is attached.
        ensureSetup();
        this.manager.getSessionHelper().reset();
        enqueueTask(new ServiceRequestTask(this, request));
    }

    public final void triggerUpload(boolean firstRun) {
        ExperimentHelper.load();

        // ExperimentHelper.load runs first; with soundEnabled off the method returns before any
        // thread or initialization check.
        if (!this.manager.getConfig().isFlagEnabled(null, SettingsRegistry.soundEnabled)) {
            return;
        }
        this.checkThread();
        this.checkInitialized();
        // Only a true firstRun resets the local store, and that reset stands even if the version
        // check below then stops the upload.
        if (firstRun != false) {
            this.ensureSetup();
            this.manager
                    .getSessionHelper()
                    .reset();
        }

        boolean isVersion;
        isVersion = this.isVersionSupported();
        if (!isVersion) {
            return;
        }

        RequestInfo request = this.buildRequestInfo(false);
        this.enqueueTask(new TriggerUploadTask(this, request));
    }

    public final void queueUserAttribute(UserAttributeParcel userData) {
        checkThread();
        checkInitialized();
        ensureSetup();
        // The attribute is stored locally first; whether that worked travels with the task, and
        // buildRequestInfo(true) attaches the monitoring sample.
        boolean userAdded = this.manager
                .getSessionHelper()
                .addUserAttribute(userData);

        RequestInfo request = buildRequestInfo(true);
        enqueueTask(new ConditionalUploadTask(this, request, userAdded, userData));
    }

    public final void queueBundle(Bundle args) {
        this.checkThread();
        this.checkInitialized();

        RequestInfo request = this.buildRequestInfo(false);
        this.enqueueTask(new QueueBundleTask(this, request, args));
    }

    public final void getUserProperties(ResultCallback args, String name, String value, boolean firstRun) {
        checkThread();
        checkInitialized();
        RequestInfo request = this.buildRequestInfo(false);
        enqueueTask(new UserPropertiesFetchTask(this, name, value, request, (boolean) firstRun, args));
    }

    public final void fetchUserAttributes(AtomicReference<List<UserAttributeParcel>> guard, String appId, String name, String eventName, boolean cleanParam) {
        this.checkThread();
        this.checkInitialized();

        RequestInfo request = this.buildRequestInfo(false);
        this.enqueueTask(new FetchUserAttributesTask(this, guard, null, name, eventName, request, cleanParam));
    }

    public final void queueEvent(EventParcel event, String eventName) {
        Preconditions.checkNotNull(event);
        this.checkThread();
        this.checkInitialized();
        this.ensureSetup();

        // Same pattern as queueUserAttribute: local add first, then its outcome goes to the task
        // with the sample attached.
        boolean eventAdded =
                this.manager.getSessionHelper()
                        .addEvent(event);

        RequestInfo request = this.buildRequestInfo(true);
        this.enqueueTask(new QueueEventClientTask(this, true, request, eventAdded, event, eventName));
    }

    public final void queueConditionalUserProperty(ConditionalProperty userData) {
        Preconditions.checkNotNull(userData);
        this.checkThread();
        this.checkInitialized();
        this.manager.getContextHolder();

        boolean userAdded = this.manager
                .getSessionHelper()
                .addConditionalProperty(userData);

        // A copy is taken after the local add and passed to the task along with the original
        // object.
        ConditionalProperty copy = new ConditionalProperty(userData);
        RequestInfo request = this.buildRequestInfo(true);
        this.enqueueTask(new ClientDispatchTask(this, true, request, userAdded, copy, userData));
    }

    public final void fetchConditionalUserProperties(AtomicReference<List<ConditionalProperty>> responseGuadian, String appId, String param_2, String param_3) {
        this.checkThread();
        this.checkInitialized();
        RequestInfo request = this.buildRequestInfo(false);
        this.enqueueTask(new ConditionalPropertyQueryTask(this, responseGuadian, null, param_2, param_3, request));
    }

    public final void fetchAppInstanceId(AtomicReference<String> callguard) {
        checkThread();
        checkInitialized();

        RequestInfo request = buildRequestInfo(false);
        enqueueTask(new StringFetchTask(this, callguard, request));
    }

    public final void queryUserProperties(ResultCallback callback, String anotherParam, String s) {
        checkThread();
        checkInitialized();
        RequestInfo request = buildRequestInfo(false);
        enqueueTask(new QueryUserPropertiesTask(this, anotherParam, s, request, callback));
    }

    public final void resetAnalyticsData() {
        checkThread();
        checkInitialized();
        // The request info, sample included, is built before the purge; then the local store is
        // purged and the service call queued.
        RequestInfo request = this.buildRequestInfo(true);
        this.manager.getSessionHelper().purge();
        enqueueTask(new ServiceCallTask(this, request));
    }

    public final boolean ensureSetup() {
        this.manager.getContextHolder();
        // Always returns true; its only side effect is the context holder call.
        return true;
    }

    public final void queueUploadTask() {
        checkThread();
        checkInitialized();
        RequestInfo appInfo = buildRequestInfo(true);
        enqueueTask(new UploadRequestTask(this, appInfo));
    }


    public final void scheduleDelayedFlush() {
        checkThread();
        // Starts the batcher, then arms the upload alarm with the fetchTimeoutMs setting.
        scheduler.start();
        Alarm alarm = this.uploadAlarm;

        this.manager.getConfig();
        Long settingsValue = SettingsRegistry.fetchTimeoutMs.get(null);

        alarm.schedule(settingsValue);
    }

    public final void enqueueTask(Runnable task) {
        checkThread();

        // While connected, the task runs synchronously on the caller's thread and is never queued.
        if (isConnected()) {
            task.run();
            return;
        }
        int pendingTaskCount = pendingTasks.size();

        manager.getConfig();

        // With 999 tasks queued, the new one becomes the 1000th; the next is dropped with only an
        // error log, and neither the alarm nor binding is triggered.
        if (pendingTaskCount < 1000L) {
            pendingTasks.add(task);
            // Each queued task re-arms the 60000 ms retry alarm and calls bindToService again.
            retryAlarm.schedule(60000L);
            bindToService();
            return;
        }
        AppMeasurementManager manager = this.manager;
        Logger2 error = manager.getLogger().error();
        error.log(NPStringFog.decode(""));
    }

    @Override
    public final boolean isUploadAllowed() {
        // Always false for this component.
        return false;
    }

    public final void flushQueue() {
        this.checkThread();

        Logger2 logger = this.manager.getLogger().debug();
        String eventTemplate = NPStringFog.decode("");
        Integer size = this.pendingTasks.size();
        logger.logWith(eventTemplate, size);

        // A throwing task is logged and skipped so the rest still run; the list is cleared only
        // after every task has been tried, then the retry alarm is cancelled.
        for (Runnable task : pendingTasks) {
            try {
                task.run();
            } catch (Exception error) {
                manager.getLogger().error().logWith(NPStringFog.decode(""), error);
            }
            continue;
        }

        this.pendingTasks.clear();
        this.retryAlarm.cancel();
    }

    public final boolean isConnected() {
        this.checkThread();
        this.checkInitialized();

        return service != null;
    }

    public final void uploadBatches(MeasurementService service, AbstractSafeParcelable userData, RequestInfo metadata) {
        checkThread();
        checkInitialized();
        ensureSetup();

        this.manager.getConfig();
        // Each read asks the local store for at most 100 entries.
        final int MAX_PAYLOAD_SIZE = 100;

        // upper bound on the number of batches read in one call
        final int uploadRetryLimit = 0x3e9;
        int offset = 0;

        int uploadBatchSize = MAX_PAYLOAD_SIZE;

        int i;
        for (i = 0; i < uploadRetryLimit; i++) {
            // uploadBatchSize starts at 100 so the first round runs; a round that reads fewer than
            // 100, or null, ends the loop at the next check, and 1001 rounds is the hard limit.
            // Reads of 100, 100 and 50 give three rounds.
            if (uploadBatchSize != MAX_PAYLOAD_SIZE) break;

            List filter = new ArrayList();
            {
                SqliteRecordStore helper = this.manager.getSessionHelper();

                List<AbstractSafeParcelable> consent = helper.readEntries(MAX_PAYLOAD_SIZE);
                if (consent != null) {
                    filter.addAll(consent);
                    uploadBatchSize = consent.size();
                } else {
                    uploadBatchSize = 0;
                }
            }

            // The extra item joins only a short batch, so with reads of 100, 100 and 50 it is sent
            // after the 50 in round three; if every read returns 100 up to the limit, it is never
            // sent.
            if (userData != null) {
                if (uploadBatchSize < MAX_PAYLOAD_SIZE) {
                    filter.add(userData);
                }
            }

            int batch_count = filter.size();
            for (offset = 0; offset < batch_count; offset++) {
                AbstractSafeParcelable userData2 = (AbstractSafeParcelable) filter.get(offset);

                // Items are dispatched by runtime type; a RemoteException on one item is logged
                // and the next item is still sent.
                if (userData2 instanceof EventParcel) {
                    try {
                        service.sendEvent((EventParcel) userData2, metadata);
                    } catch (RemoteException err) {

                        Logger2 logger = this.manager.getLogger().error();
                        logger.logWith(NPStringFog.decode(""), err);
                    }

                    continue;
                } else if (userData2 instanceof UserAttributeParcel) {
                    try {
                        service.sendUserAttribute((UserAttributeParcel) userData2, metadata);
                    } catch (RemoteException error_2) {

                        Logger2 logger = this.manager.getLogger().error();
                        logger.logWith(NPStringFog.decode(""), error_2);
                    }

                    continue;
                } else if (!(userData2 instanceof ConditionalProperty)) {
                    Logger2 logger2 = this.manager.getLogger().error();
                    logger2.log(NPStringFog.decode(""));

                    continue;
                }

                try {
                    service.sendConditionalProperty((ConditionalProperty) userData2, metadata);
                } catch (RemoteException e) {
                    Logger2 logger = this.manager.getLogger().error();
                    logger.logWith(NPStringFog.decode(""), e);
                }
            }
        }
    }

    public final RequestInfo buildRequestInfo(boolean skipGuard) {

        manager.getContextHolder();

        ConfigLoadTask appInfo = this.manager.getAppInfo();
        String monitoringSampleValue = null;
        // Only a true skipGuard with a present sampler adds the sample, formatted as the pair's
        // second value, a separator, then its first value: the pair ("a", 3) gives "3", the
        // separator, "a". Otherwise null is passed.
        if (skipGuard) {

            ComponentBase component = this.manager.getLogger();

            if (component.manager.getPrefs().monitoringSample != null) {
                AppPreferences prefs = component.manager.getPrefs();
                SampledEventCounter sampler = prefs.monitoringSample;
                Pair pair = sampler.getStoredSample();

                // defaultCampaign is compared by reference, so only that exact object counts as no
                // sample.
                if (pair != AppPreferences.defaultCampaign && pair != null) {
                    String first = (String) pair.first;

                    monitoringSampleValue = String.valueOf(pair.second) + NPStringFog.decode("") + first;
                } else {
                    monitoringSampleValue = null;
                }
            }
        }

        return appInfo.buildAppMetadata(monitoringSampleValue);
    }

    // The names that the library's other parts use for the members above.

    public static void triggerScheduling(ServiceManager serviceManager) {
        // Restarts the batcher and upload alarm through restartUploadTimer.
        restartUploadTimer(serviceManager);
    }

    public static void disconnect(ServiceManager serviceManager) {
        // Despite its name, this only restarts the batcher and upload alarm; it neither unbinds
        // nor clears the service.
        restartUploadTimer(serviceManager);
    }

    public final void attachService(MeasurementService measurementService) {
        // Both attach paths go through setService, so both restart the timer and drain the queue.
        setService(measurementService);
    }

    public final void submitRequest(MeasurementService measurementService) {
        setService(measurementService);
    }

    /** Whether events go to the services app (true) or the app's own service (false); null until decided. */
    public final Boolean getConsentValue() {
        return getMeasurementEnabled();
    }

    public final void logEvent(EventParcel event, String appId) {
        // Forwards to queueEvent, which rejects a null event before any local write.
        queueEvent(event, appId);
    }

    public final void setUserAttribute(UserAttributeParcel attribute) {
        queueUserAttribute(attribute);
    }

    public final void setDefaultParams(Bundle params) {
        queueBundle(params);
    }

    public final void addConditionalProperty(ConditionalProperty property) {
        queueConditionalUserProperty(property);
    }

    @SuppressWarnings("unchecked")
    public final void refreshAppInstance(AtomicReference<?> reference) {
        // The wildcard reference is cast unchecked to AtomicReference<String> before the fetch is
        // queued.
        fetchAppInstanceId((AtomicReference<String>) reference);
    }

    public final void resetData() {
        resetAnalyticsData();
    }

    /** Hands a new consent to the service; a withdrawn one also drops what waits in the local queue. */
    public final void resetOnConsent(boolean reset) {
        // The flag reaches triggerUpload as firstRun, so true resets the local store before the
        // flag and version checks decide on the upload.
        triggerUpload(reset);
    }

    public final void onAppLaunch() {
        // Queues an UploadRequestTask whose request info carries the monitoring sample.
        queueUploadTask();
    }

    /** The app's collection turned off: its data goes from the service too. */
    public final void updateState() {
        // Goes through clearAppData, which resets local records before the service task is queued.
        clearAppData();
    }
}
