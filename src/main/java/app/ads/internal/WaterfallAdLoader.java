/*
 * Turns an ad response envelope into a chain of load attempts, one per ad config, that fall
 * through in order. It first builds a status message from the response's HTTP status and error,
 * and returns a failure at once if a config flag demands it. Otherwise it seeds the chain with a
 * failed result, attaches a listener that records the response, optionally logs configs with no
 * usable adapter, then for each config adds a step that, on the previous failure, tries the first
 * adapter able to load it under that config's timeout. The final step's result is returned.
 */
package app.ads.internal;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import obfuse.NPStringFog;

public final class WaterfallAdLoader<AdT> implements ResponseConverterInterface {

    public final SignalState timing;
    public final LoadStartListener listener;
    public final ConvertedResponse adRequester;
    public final TrackingUrlBuilder contextFactory;
    public final AdStore adStore;
    public final AdapterRegistry<AdT> adapters;
    public final Executor executor;
    public final ScheduledExecutorService timeoutExecutor;
    public final RequestOptions logger;

    public WaterfallAdLoader(SignalState timing, LoadStartListener listener,
                             ConvertedResponse adRequester, TrackingUrlBuilder contextFactory,
                             AdStore adStore, AdapterRegistry<AdT> adapters,
                             Executor executor, ScheduledExecutorService timeoutExecutor,
                             RequestOptions logger) {
        this.timing = timing;
        this.listener = listener;
        this.adRequester = adRequester;
        this.contextFactory = contextFactory;
        this.adStore = adStore;
        this.adapters = adapters;
        this.executor = executor;
        this.timeoutExecutor = timeoutExecutor;
        this.logger = logger;
    }

    @Override
    public final ConvertedResponse apply(Object obj) {
        String message;
        AdRequestEnvelope envelope = (AdRequestEnvelope) obj;
        // Status 0, the 2xx range, the 3xx range and all other codes each get their own message;
        // for example 404 gets the generic text with the code appended, while 302 gets a fixed
        // message.
        int i = envelope.response.info.statusCode;
        if (i != 0) {
            if (i < 200 || i >= 300) {
                if (i < 300 || i >= 400) {
                    // 46 only presizes the buffer.
                    StringBuilder sb0 = new StringBuilder(46);
                    sb0.append(NPStringFog.decode(""));
                    sb0.append(i);
                    message = sb0.toString();
                } else {
                    message = NPStringFog.decode("");
                }
            } else if (!Config.getStore().getValue(ConfigFlags.detailedSuccessMessage).booleanValue()) {
                message = NPStringFog.decode("");
            } else {
                message = NPStringFog.decode("");
            }
        } else {
            message = NPStringFog.decode("");
        }
        // An error attached to the response overrides the status-based message.
        if (envelope.response.info.error != null) {
            message = envelope.response.info.error.getMessage();
        }
        // With failFastOnError on, a non-zero status outside 200 to 299 returns a failure before
        // any listener is added or adapter tried; status 0 never takes this path.
        if (Config.getStore().getValue(ConfigFlags.failFastOnError).booleanValue() && envelope.response.info.statusCode != 0
                && (envelope.response.info.statusCode < 200 || envelope.response.info.statusCode >= 300)) {
            return ResponseFactory.failed(new AdLoadException(3, message));
        }
        SignalState signalState = this.timing;
        SessionKey stage = SessionKey.FAILED_RESPONSE;
        // The chain is seeded with a failed result so the first catching step runs; if no config
        // has a usable adapter, this failure is what apply returns.
        ConvertedResponse result = TaskChain.from(ResponseFactory.failed(new AdLoadException(3, message)), stage, signalState).build();
        // The recorder is attached to adRequester on the given executor before any adapter step is
        // added.
        this.adRequester.addListener(new ResponseRecorder(envelope, this.adStore, this.contextFactory), this.executor);
        // This pass only logs: each config whose keywords find no adapter that can load it is
        // reported with 0L and an ErrorMapper error built with code 1.
        if (Config.getStore().getValue(ConfigFlags.logAdapterMisses).booleanValue()) {
            for (AdSettings config : envelope.response.adConfigs) {
                this.logger.logAdapter(config);
                boolean found = false;
                Iterator it = config.keywords.iterator();
                while (true) {
                    if (it.hasNext()) {
                        AdLoader4<AdT> loader = this.adapters.getAdapter(config.adFormat, (String) it.next());
                        if (loader != null && loader.canLoad(envelope, config)) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!found) {
                    this.logger.logFailure(config, 0L, ErrorMapper.createError(1, null, null));
                }
            }
        }
        Iterator it2 = envelope.response.adConfigs.iterator();
        int i3 = 0;
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            AdSettings adConfig = (AdSettings) it2.next();
            Iterator<String> it3 = adConfig.keywords.iterator();
            while (true) {
                if (it3.hasNext()) {
                    String next = it3.next();
                    // Keywords are looked up as adapter names for the config's format; only the
                    // first one whose adapter canLoad is used, and the break skips the rest of
                    // that config's keywords.
                    AdLoader4<AdT> loader = this.adapters.getAdapter(adConfig.adFormat, next);
                    if (loader != null && loader.canLoad(envelope, adConfig)) {
                        // The handler is registered for Throwable, so this config's attempt is
                        // what replaces a failure of the step before it. Example: configs A and B
                        // both have usable adapters; if A's attempt fails, B's attempt runs in its
                        // place.
                        TaskStep step = this.timing.continueWith(SessionKey.ADAPTER_LOAD, result);
                        // The step name joins the config's position i3 and the keyword; 26 only
                        // presizes the buffer.
                        StringBuilder sb = new StringBuilder(String.valueOf(next).length() + 26);
                        sb.append(NPStringFog.decode(""));
                        sb.append(i3);
                        sb.append(NPStringFog.decode(""));
                        sb.append(next);
                        result = step.named(sb.toString()).catching(Throwable.class, error -> {
                            LoadStartListener loadListener = this.listener;
                            ResponseInfo info = envelope.response.info;
                            // Each attempt is bounded by its own config's timeoutMillis on
                            // timeoutExecutor, and the listener receives the attempt before it is
                            // returned to the chain.
                            ConvertedResponse attempt = ResponseFactory.withTimeout(loader.load(envelope, adConfig), adConfig.timeoutMillis, TimeUnit.MILLISECONDS, this.timeoutExecutor);
                            loadListener.onLoadStarted(info, adConfig, attempt);
                            return attempt;
                        }).build();
                        break;
                    }
                } else {
                    break;
                }
            }
            // Counts every config, including those with no usable adapter, so step names keep each
            // config's position in the response.
            i3++;
        }
        return result;
    }
}
