package app.config.flags;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.wrapper.ObjectWrapper;

/** Hands the app's activity lifecycle to the analytics engine, through the app-facing wrapper. */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MeasurementService service;

    public ActivityCallbacks(MeasurementService service) {
        this.service = service;
    }

    final void post(final ActivityCall call) {
        this.service.execute(new Task(this.service, true) {
            @Override
            public void execute() throws Exception {
                call.run(MeasurementService.getDelegate(service), this.timestamp);
            }
        });
    }

    interface ActivityCall {
        void run(MeasurementDelegate delegate, long timestamp) throws Exception;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedState) {
        this.service.execute(new ActivityCreatedTask(this, savedState, activity));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        post((delegate, time) -> delegate.onActivityStarted(ObjectWrapper.wrap(activity), time));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        post((delegate, time) -> delegate.onActivityResumed(ObjectWrapper.wrap(activity), time));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        post((delegate, time) -> delegate.onActivityPaused(ObjectWrapper.wrap(activity), time));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        post((delegate, time) -> delegate.onActivityStopped(ObjectWrapper.wrap(activity), time));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        BundleHolder holder = new BundleHolder();
        post((delegate, time) -> delegate.onActivitySaveInstanceState(ObjectWrapper.wrap(activity), holder, time));
        Bundle saved = holder.awaitBundle(50L);
        if (saved != null) {
            outState.putAll(saved);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        post((delegate, time) -> delegate.onActivityDestroyed(ObjectWrapper.wrap(activity), time));
    }
}
