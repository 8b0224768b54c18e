/*
 * Manages a shared instance that turns a stored program into ad signal strings. getInstance wires
 * dependencies through createInstance, checks whether a valid stored entry exists, and may queue a
 * background fetch through ensureFresh. Each signal getter calls ensureFresh, then delegates to
 * the SignalGenerator currently held by stateManager and reports timing to diagnostics.
 * fetchSignals downloads and parses an Envelope, rejects it when it is empty or matches the stored
 * entry, and stores it by the route a config flag selects. It then reloads and validates the entry
 * to set ready. The flags initialized and ready and the timestamp lastRefreshSeconds are shared
 * between caller threads and the fetch.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import obfuse.NPStringFog;

public final class AdSignalsManager implements SignalProvider {

    /**
     * Created lazily by getInstance under the class lock. The three-argument create builds a
     * separate manager and does not touch this field.
     */
    public static AdSignalsManager instance;

    /**
     * Monitor for the second check in ensureFresh, also returned by getLock.
     */
    public final Object lock = new Object();

    /**
     * Volatile so that the unlocked first check in ensureFresh sees writes made through
     * setInitialized on other threads. While it is true, ensureFresh returns at once.
     */
    public volatile boolean initialized;

    public final Context context;
    public final AssetStore assetStore;
    public final EnvelopeSignalSource envelopeSignals;
    public final Executor executor;
    public final DiagnosticsReporter diagnostics;
    public final SignalStateManager stateManager;
    public final SignalInputs signalCollector;
    public final ArchType archType;
    public final RefreshCallback refreshCallback;

    /**
     * Wall-clock seconds of the last fetch whose stored entry reloaded. Its start value of 0 lets
     * the one-hour check in ensureFresh pass on the first call.
     */
    public volatile long lastRefreshSeconds = 0L;

    /**
     * Set to true only when a loaded entry passes stateManager.isValid, either in updateReadyState
     * or in fetchSignals. No code here sets it back to false.
     */
    public volatile boolean ready = false;

    /**
     * Only the first call's arguments take effect; later calls return the existing instance and
     * ignore apiKey, context and both flags. The first call also runs updateReadyState and then
     * ensureFresh, which may queue a fetch on the new cached thread pool.
     */
    public static synchronized AdSignalsManager getInstance(
            String apiKey,
            Context context,
            boolean debugMode,
            boolean verboseLogging) {
        if (instance == null) {
            SignalOptionsBuilder builder = SignalOptions.builder();
            builder.setApiKey(apiKey);
            builder.setDebugMode(debugMode);
            SignalOptions options = builder.build();
            ExecutorService executor = Executors.newCachedThreadPool();
            instance =
                    createInstance(
                            context,
                            DiagnosticsReporter.create(context, executor, verboseLogging),
                            options,
                            executor);
            instance.updateReadyState();
            instance.ensureFresh();
        }
        return instance;
    }

    public static AdSignalsManager create(String apiKey, Context context, boolean debugMode, boolean verboseLogging) {
        return getInstance(apiKey, context, debugMode, verboseLogging);
    }

    /** Checks for a stored program and fetches a fresh one when it is stale. */
    public final void initialize() {
        updateReadyState();
        ensureFresh();
    }

    /** Whether the manager has a valid program to make signals with. */
    public final boolean isInitialized() {
        return isReady();
    }

    /**
     * Returns a new manager on each call, with its own cached thread pool. It does not run the
     * ready check or the refresh, so the caller must call initialize.
     */
    public static AdSignalsManager create(
            Context context, DiagnosticsReporter diagnostics, SignalOptions options) {
        return createInstance(context, diagnostics, options, Executors.newCachedThreadPool());
    }

    public AdSignalsManager(
            Context context,
            DiagnosticsReporter diagnostics,
            AssetStore assetStore,
            EnvelopeSignalSource envelopeSignals,
            SignalStateManager stateManager,
            SignalInputs signalCollector,
            Executor executor,
            TaskTracker taskTracker,
            ArchType archType) {
        this.context = context;
        this.diagnostics = diagnostics;
        this.assetStore = assetStore;
        this.envelopeSignals = envelopeSignals;
        this.stateManager = stateManager;
        this.signalCollector = signalCollector;
        this.executor = executor;
        this.archType = archType;
        // The callback gets this manager and the same taskTracker that createInstance also gives
        // to stateManager.
        this.refreshCallback = new RefreshCallbackImpl(this, taskTracker);
    }

    public final synchronized boolean isReady() {
        return ready;
    }

    public final synchronized void updateReadyState() {
        // The elapsed time is reported only when no entry loads, under code 4013. An entry that
        // loads but fails isValid leaves ready unchanged and reports nothing.
        long startMillis = System.currentTimeMillis();
        SignalEntry signalEntry = loadEntry(1);
        if (signalEntry != null) {
            if (stateManager.isValid(signalEntry)) {
                ready = true;
            }
        } else {
            diagnostics.reportTiming(4013, System.currentTimeMillis() - startMillis);
        }
    }

    public final void scheduleRefresh() {
        // Uses the same architecture check as loadEntry. When the check fails, no fetch is queued.
        if (!CpuAbiDetector.isUsable(archType)) {
            return;
        }
        executor.execute(new FetchRunnable(this));
    }

    public final void ensureFresh() {
        // Double-checked: initialized is read without the lock and read again inside it. A fetch
        // is queued only if at least 3600 seconds have passed since lastRefreshSeconds and the
        // latest entry is missing or expired by that same limit. For example, with
        // lastRefreshSeconds at 1000 and now at 4000 seconds, 3000 is less than 3600, so the
        // method returns early.
        if (!initialized) {
            synchronized (lock) {
                if (initialized) return;
                if ((System.currentTimeMillis() / 1000L) - lastRefreshSeconds < 3600L) return;
                SignalEntry latestSignalEntry = stateManager.getLatestEntry();
                if (latestSignalEntry == null || latestSignalEntry.isExpired(3600L)) {
                    scheduleRefresh();
                }
            }
        }
    }

    @Override
    public final String getQuerySignalsWithoutActivity(Context context, String signalType, View view) {
        return getQuerySignals(context, signalType, view, null);
    }

    @Override
    public final String getQuerySignals(Context context, String signalType, View view, Activity activity) {
        // The generator used below is the one stateManager holds now, not the result of any fetch
        // queued by this call.
        ensureFresh();

        SignalGenerator signalGenerator = stateManager.getGenerator();
        if (signalGenerator != null) {
            long startMillis = System.currentTimeMillis();
            String signals = signalGenerator.generateQuery(context, null, signalType, view, activity);
            // Code 5000 marks query signals; getSignals uses 5001 and getViewSignals uses 5002.
            // Each reports the elapsed milliseconds and the result string.
            diagnostics.reportSuccess(
                    5000,
                    System.currentTimeMillis() - startMillis,
                    signals,
                    null);
            return signals;
        }

        // When no generator is loaded, this fallback string is returned and nothing is reported.
        return NPStringFog.decode("");
    }

    @Override
    public final String getSignals(Context context) {
        ensureFresh();

        SignalGenerator signalGenerator = stateManager.getGenerator();
        if (signalGenerator != null) {
            long startMillis = System.currentTimeMillis();
            String signals = signalGenerator.generate(context, null);
            diagnostics.reportSuccess(
                    5001,
                    System.currentTimeMillis() - startMillis,
                    signals,
                    null);
            return signals;
        }

        return NPStringFog.decode("");
    }

    @Override
    public final void recordMotion(MotionEvent event) {
        // Unlike the getters, this does not call ensureFresh. A SignalRecordException is reported
        // with its own code and -1 as the elapsed time instead of propagating.
        SignalGenerator signalGenerator = stateManager.getGenerator();
        if (signalGenerator != null) {
            try {
                signalGenerator.recordEvent(null, event);
            } catch (SignalRecordException e) {
                diagnostics.reportError(e.getCode(), -1L, e);
            }
        }
    }

    @Override
    public final void recordView(View view) {
        // Goes straight to signalCollector, whether or not a generator is loaded.
        signalCollector.collectView(view);
    }

    @Override
    public final String getViewSignals(Context context, View root, Activity activity) {
        ensureFresh();

        SignalGenerator signalGenerator = stateManager.getGenerator();
        if (signalGenerator != null) {
            long startMillis = System.currentTimeMillis();
            String signals = signalGenerator.generateForView(context, null, root, null);
            diagnostics.reportSuccess(
                    5002,
                    System.currentTimeMillis() - startMillis,
                    signals,
                    null);
            return signals;
        }

        return NPStringFog.decode("");
    }

    @Override
    public final void onWindowChanged(int height, int width, int density) {
        // No Op
    }

    // The argument is not used; entry 1 is always loaded.
    public final SignalEntry loadEntry(int version) {
        if (!CpuAbiDetector.isUsable(archType)) {
            return null;
        }
        // NEW_SIGNAL_PATH picks the envelope source or the asset store. fetchSignals reads the
        // same flag to pick where to store, so while the flag is unchanged, reads and writes use
        // one source.
        ConfigFlag<Boolean> flag = ConfigFlags.NEW_SIGNAL_PATH;
        if (Config.getInstance().get(flag).booleanValue()) {
            return envelopeSignals.loadCurrent(1);
        }
        return assetStore.loadCurrent(1);
    }

    public static Object getLock(AdSignalsManager manager) {
        return manager.lock;
    }

    public static boolean isInitialized(AdSignalsManager manager) {
        return manager.initialized;
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setInitialized(AdSignalsManager manager, boolean initialized) {
        manager.initialized = initialized;
        return initialized;
    }

    public static DiagnosticsReporter getDiagnostics(AdSignalsManager manager) {
        return manager.diagnostics;
    }

    public static void fetchSignals(AdSignalsManager manager) {
        // Sends the stored entry's label and token to SessionFetcher.fetch, or null for both when
        // no entry loads.
        long startMillis = System.currentTimeMillis();
        try {
            SignalEntry entry = manager.loadEntry(1);
            String label =
                    entry != null ? entry.getInfo().getLabel() : null;
            String token =
                    entry != null ? entry.getInfo().getToken() : null;
            SessionResponse response =
                    SessionFetcher.fetch(
                            manager.context,
                            1,
                            manager.archType,
                            label,
                            token,
                            NPStringFog.decode(""),
                            manager.diagnostics);
            byte[] body = response.body;

            // A missing or empty body reports 5009 and changes no state.
            if (body == null || body.length == 0) {
                manager.diagnostics.reportTiming(
                        5009,
                        System.currentTimeMillis() - startMillis);
                return;
            }

            Envelope envelope;
            try {
                envelope =
                        Envelope.parseFrom(
                                app.config.flags.ByteString.copyFrom(body),
                                ExtensionRegistryLite.getEmptyRegistry());
            } catch (NullPointerException e) {
                manager.diagnostics.reportTiming(
                        2030,
                        System.currentTimeMillis() - startMillis);
                return;
            }

            // An envelope with an empty label, empty token or empty extra payload is rejected with
            // 5010.
            if (envelope.getHeader().getLabel().isEmpty()
                    || envelope.getHeader().getToken().isEmpty()
                    || envelope.getExtra().toByteArray().length == 0) {
                manager.diagnostics.reportTiming(
                        5010,
                        System.currentTimeMillis() - startMillis);
                return;
            }

            SignalEntry current =
                    manager.loadEntry(1);
            if (current != null) {
                TimingInfo info = current.getInfo();
                // When label and token both equal the stored entry's, nothing is saved and 5010 is
                // reported again. So 5010 covers both rejected and unchanged envelopes, and
                // neither case updates lastRefreshSeconds.
                if (envelope.getHeader().getLabel().equals(info.getLabel())
                        && envelope.getHeader().getToken().equals(info.getToken())) {
                    manager.diagnostics.reportTiming(
                            5010,
                            System.currentTimeMillis() - startMillis);
                    return;
                }
            }

            RefreshCallback callback = manager.refreshCallback;
            boolean saved;
            int mode = response.mode;
            ConfigFlag<Boolean> flag = ConfigFlags.NEW_SIGNAL_PATH;
            // On the new path, response.mode picks the store call: 3 stores the envelope alone, 4
            // stores it with the refresh callback, and any other mode reports 4009 and stops. The
            // old path always saves through the asset store with the callback.
            if (Config.getInstance().get(flag).booleanValue()) {
                if (mode == 3) {
                    saved = manager.envelopeSignals.storeEnvelope(envelope);
                } else if (mode == 4) {
                    saved = manager.envelopeSignals.storeEnvelopeWithCallback(envelope, callback);
                } else {
                    manager.diagnostics.reportTiming(4009, System.currentTimeMillis() - startMillis);
                    return;
                }
            }
            else {
                saved = manager.assetStore.saveBundle(envelope, callback);
            }
            if (saved) {
                // After a save, entry 1 is reloaded. lastRefreshSeconds updates whenever the
                // reload finds an entry, even one that fails isValid, while ready turns true only
                // on a valid entry.
                SignalEntry newEntry = manager.loadEntry(1);
                if (newEntry != null) {
                    if (manager.stateManager.isValid(newEntry)) {
                        manager.ready = true;
                    }
                    manager.lastRefreshSeconds = System.currentTimeMillis() / 1000L;
                }
            } else {
                // A failed save reports 4009, the same code as an unknown mode.
                manager.diagnostics.reportTiming(4009, System.currentTimeMillis() - startMillis);
            }
        } catch (SignalFetchException e) {
            manager.diagnostics.reportError(
                    4002, System.currentTimeMillis() - startMillis, e);
        }
    }

    /**
     * Builds every dependency for one manager. stateManager and the refresh callback share one
     * TaskTracker, and the detected archType goes to both stores and to the manager.
     * SIGNAL_FLAG_ENABLED is read once here and fixed for the life of the EnvelopeSignalSource.
     */
    public static AdSignalsManager createInstance(
            Context context,
            DiagnosticsReporter diagnostics,
            SignalOptions options,
            Executor executor) {
        AppInfoLoader appInfoLoader =
                AppInfoLoader.create(context, executor, diagnostics, options);
        ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver(context);
        ScreenStateObserver screenStateObserver =
                new ScreenStateObserver(context, screenStateReceiver);
        SignalInputs signalCollector =
                new SignalInputs(options, appInfoLoader, screenStateObserver, screenStateReceiver);
        ArchType archType = CpuAbiDetector.detectArchitecture(context, diagnostics);
        TaskTracker taskTracker = new TaskTracker();
        AssetStore assetStore = new AssetStore(context, archType);
        ConnectivityState connectivityState = new ConnectivityState(diagnostics);
        ConfigFlag<Boolean> signalFlag = ConfigFlags.SIGNAL_FLAG_ENABLED;
        boolean enabled = Config.getInstance().get(signalFlag).booleanValue();
        EnvelopeSignalSource envelopeSignals = new EnvelopeSignalSource(context, archType, connectivityState, enabled);
        SignalStateManager stateManager = new SignalStateManager(context, signalCollector, diagnostics, taskTracker);
        return new AdSignalsManager(context, diagnostics, assetStore, envelopeSignals, stateManager, signalCollector, executor, taskTracker, archType);
    }
}
