/*
 * Runs the one-time startup of a set of ad adapters and reports the overall outcome through
 * resultFuture. initialize() first checks a kill flag, a minimum version code and the enabled
 * flag; if any check fails, it completes the future with FALSE at once. Otherwise it starts event
 * logging, schedules an overall timeout and waits for a config token string, which it hands to
 * ConfigTokenCallback. handleConfigResponse parses such a string and starts each listed adapter on
 * workerExecutor, giving each adapter its own timeout, lock and status entry in statuses.
 * Listeners added through createRequest or scheduleAd are told of the result by
 * InitCompleteNotifier once resultFuture completes.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;

public final class AdInitializer {

    /**
     * Elapsed-realtime milliseconds taken at construction; the overall timeout measures its
     * recorded latency from here.
     */
    public final long startTime;
    public final Context context;
    /**
     * Preferred over context when an adapter is initialized; context is used only once this
     * reference has been cleared.
     */
    public final WeakReference<Context> contextRef;
    public final AdapterManager adapterProvider;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    /**
     * Holds the constructor's first argument; adapter initialize calls and createRequest listeners
     * run on it.
     */
    public final Executor workerExecutor;
    public final EventBuffer logger;
    public final AdVersionInfo settings;
    public final InitEventReporter reporter;

    public final SafeFuture<Boolean> resultFuture;
    /**
     * Keyed by adapter name, so a later putStatus for the same name replaces the earlier entry;
     * concurrent because adapter callbacks and timeouts write from other threads.
     */
    public final Map<String, AdapterInitStatus> statuses;

    public boolean finished;
    /**
     * Set once initialization has started or been short-circuited, so the body of initialize runs
     * at most once.
     */
    public boolean disable;
    /**
     * Set by markStopped; when set, the overall timeout does nothing.
     */
    public boolean stopped;
    /**
     * Cleared by disable(); read only at the start of initialize, so clearing it after
     * initialization has begun changes nothing.
     */
    public boolean enabled;

    public AdInitializer(Executor executor, Context context, WeakReference<Context> weakReference, Executor workerExecutor, AdapterManager adapterManager, ScheduledExecutorService scheduledExecutorService, EventBuffer gmaEventLogger, AdVersionInfo adSettings, InitEventReporter latencyReporter) {
        this.finished = false;
        this.disable = false;
        this.stopped = false;
        this.resultFuture = new SafeFuture();
        this.statuses = new ConcurrentHashMap();
        this.enabled = true;
        this.adapterProvider = adapterManager;
        this.context = context;
        this.contextRef = weakReference;
        this.executor = workerExecutor;
        this.scheduler = scheduledExecutorService;
        this.workerExecutor = executor;
        this.logger = gmaEventLogger;
        this.settings = adSettings;
        this.reporter = latencyReporter;
        this.startTime = AppUtils.getClock().elapsedRealtime();
        // Seeds one not-ready entry with latency 0, so getStatusList is never empty.
        putStatus(NPStringFog.decode(""), false, "", 0);
    }

    public final void disable() {
        this.enabled = false;
    }

    public final void createRequest(InitializationListener adRequestV2) {
        Executor executor2 = this.workerExecutor;
        this.resultFuture.addListener(new InitCompleteNotifier(this, adRequestV2), executor2);
    }

    public final void initialize() {
        // All three conditions must hold for the asynchronous path; otherwise control falls to the
        // short-circuit branch at the end.
        if (!FlagDefaults.INIT_DISABLED.get().booleanValue() && this.settings.versionCode >= Config.getInstance().get(ConfigFlags.MIN_INIT_VERSION).intValue() && this.enabled) {
            // The check outside the lock skips locking on repeat calls; the check inside the lock
            // makes sure only one caller gets past it.
            if (!this.disable) {
                synchronized (this) {
                    if (!this.disable) {
                        this.logger.onInitStarted();
                        this.reporter.onInitStarted();
                        // Runs whether the future ends with a result or an exception, so finished
                        // becomes true in every case and the end is always logged.
                        this.resultFuture.addListener(() -> {
                            logger.onInitFinished();
                            reporter.onInitFinished();
                            finished = true;
                        }, this.executor);
                        // Set before any asynchronous work is scheduled, so a second call returns
                        // at once.
                        this.disable = true;
                        ConvertedResponse<String> configToken = getSignalToken();
                        ScheduledExecutorService scheduledExecutorService = this.scheduler;
                        // Fails the whole initialization if it has not been stopped in time.
                        Runnable initTimeout = () -> {
                            synchronized (this) {
                                if (!stopped) {
                                    // Latency is counted from construction: for example, with
                                    // startTime 1000 and a clock reading of 31000, the entry
                                    // records 30000.
                                    putStatus(NPStringFog.decode(""), false, "", (int) (AppUtils.getClock().elapsedRealtime() - startTime));
                                    resultFuture.setException(new Exception());
                                }
                            }
                        };
                        // The delay is INIT_TIMEOUT_SECONDS seconds, counted from this call rather
                        // than from construction.
                        scheduledExecutorService.schedule(initTimeout, Config.getInstance().get(ConfigFlags.INIT_TIMEOUT_SECONDS).longValue(), TimeUnit.SECONDS);
                        ResponseFactory.addCallback(configToken, new ConfigTokenCallback(this), this.executor);
                        return;
                    }
                    return;
                }
            }
            return;
        }
        // This path records a ready entry but still completes the future with FALSE, and it sets
        // finished directly because no completion listener was added.
        if (!this.disable) {
            putStatus(NPStringFog.decode(""), true, "", 0);
            this.resultFuture.setResult(Boolean.FALSE);
            this.disable = true;
            this.finished = true;
        }
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Returns the stored config JSON at once if it is non-empty. Otherwise it returns a pending
     * future that ConfigTokenFetcher receives on the executor when the preferences next change.
     */
    public final synchronized ConvertedResponse<String> getSignalToken() {
        String token = AppUtils.getAppState().getPreferences().getAppSettings().getConfigJson();
        if (!TextUtils.isEmpty(token)) {
            return ResponseFactory.immediate(token);
        }
        SafeFuture tokenFuture = new SafeFuture();
        AppUtils.getAppState().getPreferences().addChangeListener(() -> {
            executor.execute(new ConfigTokenFetcher(this, tokenFuture));
        });
        return tokenFuture;
    }

    public final Object signalSuccess() {
        this.resultFuture.setResult(Boolean.TRUE);
        return null;
    }

    /**
     * Copies each entry into a new AdapterInitStatus, so callers get a snapshot; the order follows
     * map iteration, not insertion.
     */
    public final List<AdapterInitStatus> getStatusList() {
        List<AdapterInitStatus> list = new ArrayList<>();
        for (String s : this.statuses.keySet()) {
            AdapterInitStatus status = this.statuses.get(s);
            list.add(new AdapterInitStatus(s, status.isReady, status.latency, status.description));
        }
        return list;
    }

    /**
     * The parameter order differs from the AdapterInitStatus constructor, which takes the latency
     * before the description.
     */
    public final void putStatus(String str, boolean z, String str2, int i) {
        this.statuses.put(str, new AdapterInitStatus(str, z, i, str2));
    }

    public static void recordStatus(AdInitializer adInit, String adapterName, boolean success, String message, int latencyMs) {
        adInit.putStatus(adapterName, success, message, latencyMs);
    }

    /**
     * The same lock object is given to the adapter's AdapterInitCallback, so a timeout and a real
     * callback cannot both record a status. Only a promise that is still pending is marked failed:
     * for example, startTimeMs 5000 and a clock reading of 35000 record 30000 ms.
     */
    public final void timeoutRequest(Object lock, SafeFuture promise, String adapterName, long startTimeMs) {
        synchronized (lock) {
            if (!promise.isDone()) {
                putStatus(adapterName, false, NPStringFog.decode(""), (int) (AppUtils.getClock().elapsedRealtime() - startTimeMs));
                this.logger.onAdapterInitFinished(adapterName, NPStringFog.decode(""));
                this.reporter.onAdapterInitFinished(adapterName, NPStringFog.decode(""));
                promise.setResult(Boolean.FALSE);
            }
        }
    }

    /**
     * Sets stopped to true whatever value is passed and always returns true.
     */
    public static boolean markStopped(AdInitializer adInit, boolean value) {
        adInit.stopped = true;
        return true;
    }

    public static long getStartTime(AdInitializer adInit) {
        return adInit.startTime;
    }

    /**
     * Each key of the nested adapters object names one adapter, and its value may hold a list of
     * configs passed to that adapter's initialize call.
     */
    public static void handleConfigResponse(AdInitializer initializer, String adapterConfigString) {
        String configKey = NPStringFog.decode("");
        String defaultValue = NPStringFog.decode("");
        try {
            List<ConvertedResponse> timeouts = new ArrayList<>();
            // If either nested object is missing, the outer catch logs the error. No adapter
            // starts and whenAllComplete is never reached, so only the overall timeout can
            // complete resultFuture.
            JSONObject adapters = new JSONObject(adapterConfigString).getJSONObject(NPStringFog.decode("")).getJSONObject(NPStringFog.decode(""));
            Iterator<String> adapterNames = adapters.keys();
            while (adapterNames.hasNext()) {
                String adapterName = adapterNames.next();
                // A fresh lock and promise for each adapter keep that adapter's callback and
                // timeout from racing with each other.
                Object lock = new Object();
                SafeFuture promise = new SafeFuture();
                // Completes when the adapter's promise completes or after
                // ADAPTER_INIT_TIMEOUT_SECONDS seconds on the scheduler, whichever comes first.
                ConvertedResponse timeoutFuture = ResponseFactory.withTimeout(promise, Config.getInstance().get(ConfigFlags.ADAPTER_INIT_TIMEOUT_SECONDS).longValue(), TimeUnit.SECONDS, initializer.scheduler);
                initializer.logger.onAdapterInitStarted(adapterName);
                initializer.reporter.onAdapterInitStarted(adapterName);
                long adapterStartTime = AppUtils.getClock().elapsedRealtime();
                // AdapterTimeoutListener receives the same lock, promise, name and start time that
                // timeoutRequest takes.
                timeoutFuture.addListener(new AdapterTimeoutListener(initializer, lock, promise, adapterName, adapterStartTime), initializer.executor);
                timeouts.add(timeoutFuture);
                InitializationCallback callback = new AdapterInitCallback(initializer, lock, adapterName, adapterStartTime, promise);
                JSONObject adapterJson = adapters.optJSONObject(adapterName);
                List<AdapterStatusParcel> adapterStatuses = new ArrayList<>();
                if (adapterJson != null) {
                    try {
                        // The same key is used for the adapter's config array and for each entry's
                        // parameter object below.
                        JSONArray adapterConfigList = adapterJson.getJSONArray(configKey);
                        for (int index = 0; index < adapterConfigList.length(); index++) {
                            JSONObject adapterConfig = adapterConfigList.getJSONObject(index);
                            String className = adapterConfig.optString(NPStringFog.decode(""), defaultValue);
                            JSONObject serverParameters = adapterConfig.optJSONObject(configKey);
                            Bundle bundle = new Bundle();
                            if (serverParameters != null) {
                                Iterator<String> keys = serverParameters.keys();
                                while (keys.hasNext()) {
                                    String key = (String) keys.next();
                                    // Every server parameter is stored as a string, even when the
                                    // JSON holds a number or a boolean.
                                    bundle.putString(key, serverParameters.optString(key, defaultValue));
                                }
                            }
                            adapterStatuses.add(new AdapterStatusParcel(className, bundle));
                        }
                    } catch (JSONException e) {
                    }
                }
                // Each adapter starts as not ready with latency 0 until its callback or its
                // timeout overwrites the entry.
                initializer.putStatus(adapterName, false, defaultValue, 0);
                try {
                    // If the adapter cannot be created, its callback is failed at once and nothing
                    // is queued on the worker executor.
                    AdapterResponse adapterResponse = initializer.adapterProvider.createResponse(adapterName, new JSONObject());
                    initializer.workerExecutor.execute(() -> {
                        try {
                            Context ctx = initializer.contextRef.get();
                            adapterResponse.initialize(ctx == null ? initializer.context : ctx, callback, adapterStatuses);
                        } catch (AdapterException unused) {
                            try {
                                // Presizes the builder to the name length plus 74 characters for
                                // the surrounding message text.
                                StringBuilder sb = new StringBuilder(String.valueOf(adapterName).length() + 74);
                                sb.append(NPStringFog.decode(""));
                                sb.append(adapterName);
                                sb.append(NPStringFog.decode(""));
                                callback.onInitializationFailed(sb.toString());
                            } catch (RemoteException e) {
                                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), e);
                            }
                        }
                    });
                } catch (AdapterException e2) {
                    try {
                        callback.onInitializationFailed(NPStringFog.decode(""));
                    } catch (RemoteException remoteException) {
                        LogUtil.logErrorWithThrowable(defaultValue, remoteException);
                    }
                }
            }
            // Waits on the timeout-wrapped futures rather than the raw promises, so a stalled
            // adapter cannot hold up AllAdaptersCompleteTask past its own timeout.
            ResponseFactory.whenAllComplete(timeouts).call(new AllAdaptersCompleteTask(initializer), initializer.executor);
        } catch (JSONException e4) {
            LogUtil.logError(NPStringFog.decode(""), e4);
        }
    }

    public static EventBuffer getLogger(AdInitializer adInit) {
        return adInit.logger;
    }

    public static InitEventReporter getReporter(AdInitializer adInit) {
        return adInit.reporter;
    }

    /**
     * Returns the executor field, which the constructor fills from its workerExecutor parameter.
     */
    public static Executor getWorkerExecutor(AdInitializer adInit) {
        return adInit.executor;
    }

    public static SafeFuture getResultFuture(AdInitializer adInit) {
        return adInit.resultFuture;
    }

    /**
     * Same effect as createRequest.
     */
    public final void scheduleAd(InitializationListener listener) {
        createRequest(listener);
    }
}
