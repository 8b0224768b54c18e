/*
 * Handles the result of an ad load task for an AdLoader. On failure it maps the Throwable to an
 * AdError, records it with the error sink, posts a failure notifier to the UI executor, logs it
 * and tells the tracker. On success it updates the response info from the loader's settings, tells
 * the tracker and posts a success notifier.
 */
package app.ads.internal;

import obfuse.NPStringFog;

/**
 * Callback for a task's result.
 */
public final class ResponseCallback implements TaskCallback {
    public final AdLoader owner;
    public final Tracker callbackDelegate;
    public final Logger logger;

    public ResponseCallback(AdLoader owner, Tracker tracker, Logger logger) {
        this.owner = owner;
        this.callbackDelegate = tracker;
        this.logger = logger;
    }

    @Override
    public final void onFailure(Throwable th) {
        AdError error = logger.getErrorMapper().toError(th);
        logger.getErrorSink().notifyError(error);
        AdLoader.getExecutors(owner).getUiExecutor().execute(new FailureNotifier(this, error));
        FailureLogger.log(error.code, th, NPStringFog.decode(""));
        callbackDelegate.onFailed();
    }

    @Override
    public final void onSuccess(Object obj) {
        LoadedAd loadedAd = (LoadedAd) obj;
        // Locks on the owner, so this update does not interleave with other code that synchronizes
        // on the same AdLoader.
        synchronized (owner) {
            loadedAd.getResponseInfo().update(AdLoader.getConfig(owner).getSettings());
            callbackDelegate.onLoaded(loadedAd);
            AdLoader.getExecutors(owner).getUiExecutor().execute(new SuccessNotifier(this));
        }
    }
}
