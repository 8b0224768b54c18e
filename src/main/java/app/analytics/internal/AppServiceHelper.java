/*
 * Carries out the lifecycle callbacks of an analytics service for a context that also implements
 * ServiceCallbacks. Each callback fetches the AppMeasurementManager instance for that context to
 * reach its logger and logs the event. onStartCommand and onStartJob pass work for one recognized
 * action to postToWorker, which runs it on the AnalyticsService executor wrapped in a WorkerTask.
 * onBind returns a MeasurementServiceImpl only for a recognized action.
 */
package app.analytics.internal;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.availability.common.Preconditions;
import obfuse.NPStringFog;

/**
 * Helper for the lifecycle callbacks of the analytics services.
 */
public final class AppServiceHelper<T extends Context & ServiceCallbacks> {

    /**
     * Context
     */
    public final T context;

    /**
     * The context is checked up front because every callback passes it to getInstance and the
     * posted work calls back into it.
     */
    public AppServiceHelper(T context) {

        Preconditions.checkNotNull(context);

        this.context = context;
    }

    public final void onCreate() {
        AppMeasurementManager measurement = AppMeasurementManager.getInstance(context, null, null);

        AppLogger appLogger = measurement.getLogger();
        measurement.getContextHolder();

        appLogger.getVerboseLogger().log(NPStringFog.decode(""));
    }

    public final void onDestroy() {
        AppMeasurementManager measurement = AppMeasurementManager.getInstance(context, null, null);
        AppLogger appLogger = measurement.getLogger();

        measurement.getContextHolder();

        appLogger.getVerboseLogger().log(NPStringFog.decode(""));
    }

    /**
     * @param intent  Intent
     * @param flags   int
     * @param startId int
     * @return int
     */
    public final int onStartCommand(final Intent intent, int flags, int startId) {

        AppMeasurementManager measurement = AppMeasurementManager.getInstance(context, null, null);
        AppLogger logger = measurement.getLogger();

        // A null intent only produces a warning; nothing is posted.
        if (intent == null) {
            logger.getWarnLogger().log(NPStringFog.decode(""));

            // Service.START_NOT_STICKY
            return 2;
        }

        String intentAction = intent.getAction();

        measurement.getContextHolder();
        logger.getVerboseLogger().logWithArgs(NPStringFog.decode(""), startId, intentAction);

        if (NPStringFog.decode("").equals(intentAction)) {

            postToWorker(
                    () -> {
                        // The intent is handled only if stopSelfResult accepts this startId;
                        // otherwise the posted work does nothing.
                        if (context.stopSelfResult(startId)) {
                            logger.getVerboseLogger().logWithArg(NPStringFog.decode(""), startId);

                            logger().getVerboseLogger().log(NPStringFog.decode(""));
                            context.handleIntent(intent);
                        }
                    }
            );
        }

        // Matching and non-matching actions both answer START_NOT_STICKY, so a killed service is
        // not recreated just to redeliver this intent.
        return 2;
    }

    /**
     * @param runnable Runnable
     */
    public final void postToWorker(Runnable runnable) {

        // The AnalyticsService instance is looked up on each call and supplies both the executor
        // and the service handed to WorkerTask.
        final AnalyticsService service = AnalyticsService.getInstance(this.context);

        service.getExecutor().execute(new WorkerTask(this, service, runnable));
    }

    /**
     * @param intent Intent
     * @return IBinder
     */
    public final IBinder onBind(Intent intent) {

        if (intent == null) {
            logger().getErrorLogger().log(NPStringFog.decode(""));

            return null;
        }

        String action = intent.getAction();
        // Only the recognized action yields a binder, a new MeasurementServiceImpl over the
        // AnalyticsService instance; any other action is logged as a warning and gets null.
        if (NPStringFog.decode("").equals(action)) {
            return new MeasurementServiceImpl(AnalyticsService.getInstance(this.context), null);
        }
        logger().getWarnLogger().logWithArg(NPStringFog.decode(""), action);

        return null;
    }

    /**
     * @param intent Intent
     * @return boolean
     */
    public final boolean onUnbind(Intent intent) {
        if (intent == null) {
            logger().getErrorLogger().log(NPStringFog.decode(""));
            // Both branches return true, which for an Android Service means later binds go to
            // onRebind.
            return true;
        } else {
            String action = intent.getAction();
            logger().getVerboseLogger().logWithArg(NPStringFog.decode(""), action);
            return true;
        }
    }

    /**
     * @param parameters JobParameters
     * @return boolean
     */
    @TargetApi(24)
    public final boolean onStartJob(final JobParameters parameters) {

        final AppMeasurementManager measurement = AppMeasurementManager.getInstance(context, null, null);
        final AppLogger appLogger = measurement.getLogger();
        // The action comes from the job's extras rather than from an intent.
        String action = parameters.getExtras().getString(NPStringFog.decode(""));
        measurement.getContextHolder();

        appLogger.getVerboseLogger().logWithArg(NPStringFog.decode(""), action);
        if (NPStringFog.decode("").equals(action)) {
            postToWorker(
                    () -> {
                        appLogger.getVerboseLogger().log(NPStringFog.decode(""));

                        // The job is finished from the worker, after the posted work has logged,
                        // not when onStartJob returns.
                        context.jobFinished(parameters, false);
                    }
            );
        }

        // true is returned even when the action did not match and no work was posted.
        return true;
    }

    /**
     * @param intent Intent
     */
    public final void onRebind(Intent intent) {

        if (intent == null) {
            logger().getErrorLogger().log(NPStringFog.decode(""));

            return;
        }

        String intentAction = intent.getAction();

        logger().getVerboseLogger().logWithArg(NPStringFog.decode(""), intentAction);
    }

    /**
     * AppLogger
     *
     * @return AppLogger
     */
    public final AppLogger logger() {

        // Not cached: each call repeats the getInstance lookup.
        AppMeasurementManager measurement = AppMeasurementManager.getInstance(this.context, null, null);

        return measurement.getLogger();
    }
}
