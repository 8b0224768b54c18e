package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.ads.internal.ProtoBase;
import app.analytics.internal.ActivityCallbacks;
import app.analytics.internal.AppMeasurementManager;
import app.analytics.internal.EventBuilder;
import app.config.flags.ConfigSettings;
import app.config.flags.MeasurementDelegate;
import app.config.flags.ResultCallback;
import app.wrapper.ObjectWrapper;

/**
 * The analytics engine as the app-facing wrapper's delegate: the services app offers it as its measurement module, and
 * it runs in the calling app's process over that app's analytics manager ({@link #a}, made by {@link #initialize}).
 */
public final class AppMeasurementDynamiteService extends ProtoBase implements MeasurementDelegate {
    public static final String DESCRIPTOR = "app.analytics.measurement.IMeasurementDelegate";
    public AppMeasurementManager a;

    public AppMeasurementDynamiteService() {
        super(DESCRIPTOR);
    }

    final AppMeasurementManager manager() {
        if (this.a == null) {
            throw new IllegalStateException("The engine is not initialized yet");
        }
        return this.a;
    }

    static Object unwrap(ObjectWrapper wrapper) {
        return wrapper == null ? null : ObjectWrapper.unwrap(wrapper);
    }

    final ActivityCallbacks callbacks() {
        return manager().getLifecycleHelper().lifecycleCallbacks;
    }

    final void answer(ResultCallback callback, String key, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else {
            bundle.putString(key, (String) value);
        }
        manager().getUtils().deliverBundle(callback, bundle);
    }

    @Override
    public final void initialize(ObjectWrapper context, ConfigSettings settings, long timestamp) {
        if (this.a == null) {
            this.a = AppMeasurementManager.getInstance((Context) unwrap(context), settings, timestamp);
        } else {
            this.a.getLogger().getWarnLogger().log("The engine was initialized already");
        }
    }

    @Override
    public final void setUserProperty(String origin, String name, ObjectWrapper value, boolean fromApp, long timestamp) {
        manager().getLifecycleHelper().setUserPropertyInternal(origin, name, unwrap(value), fromApp, timestamp);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean validate, long timestamp) {
        manager().getLifecycleHelper().logEventFiltered(origin, name, params == null ? new Bundle() : params, fromApp, validate, timestamp);
    }

    @Override
    public final void getUserProperties(String origin, String prefix, boolean includeInternal, ResultCallback callback) {
        AppMeasurementManager manager = manager();
        manager.getExecutor().execute(() -> manager.getUploadManager().getUserProperties(callback, origin, prefix, includeInternal));
    }

    @Override
    public final void getMaxUserProperties(String appId, ResultCallback callback) {
        answer(callback, EventBuilder.RESULT_KEY, manager().getLifecycleHelper().getMaxUserProperties(appId));
    }

    @Override
    public final void setConditionalUserProperty(Bundle property, long timestamp) {
        manager().getLifecycleHelper().setConditionalUserPropertyAt(property, timestamp);
    }

    @Override
    public final void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        manager().getLifecycleHelper().clearConditionalUserProperty(name, clearEventName, clearEventParams);
    }

    @Override
    public final void getConditionalUserProperties(String origin, String prefix, ResultCallback callback) {
        AppMeasurementManager manager = manager();
        manager.getExecutor().execute(() -> manager.getUploadManager().queryUserProperties(callback, origin, prefix));
    }

    @Override
    public final void setCurrentScreen(ObjectWrapper activity, String name, String screenClass, long timestamp) {
        manager().getEventSink().setCurrentScreenByName((Activity) unwrap(activity), name, screenClass);
    }

    @Override
    public final void getCurrentScreenName(ResultCallback callback) {
        answer(callback, EventBuilder.RESULT_KEY, manager().getLifecycleHelper().getCurrentSessionName());
    }

    @Override
    public final void getCurrentScreenClass(ResultCallback callback) {
        answer(callback, EventBuilder.RESULT_KEY, manager().getLifecycleHelper().getCurrentSessionId());
    }

    @Override
    public final void getCachedAppInstanceId(ResultCallback callback) {
        answer(callback, EventBuilder.RESULT_KEY, manager().getLifecycleHelper().getScreenName());
    }

    @Override
    public final void getGmpAppId(ResultCallback callback) {
        answer(callback, EventBuilder.RESULT_KEY, manager().getLifecycleHelper().getAppInstanceIdValue());
    }

    @Override
    public final void generateEventId(ResultCallback callback) {
        answer(callback, EventBuilder.RESULT_KEY, manager().getUtils().getRandom().nextLong());
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId, long timestamp) {
        manager().getFrameworkHelper().beginAdUnitExposure(adUnitId, timestamp);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId, long timestamp) {
        manager().getFrameworkHelper().endAdUnitExposure(adUnitId, timestamp);
    }

    @Override
    public final void setDataCollectionEnabled(boolean enabled) {
        manager().getLifecycleHelper().setEnabledOnWorker(enabled);
    }

    @Override
    public final void onActivityStarted(ObjectWrapper activity, long timestamp) {
        if (callbacks() != null) {
            callbacks().onActivityStarted((Activity) unwrap(activity));
        }
    }

    @Override
    public final void onActivityStopped(ObjectWrapper activity, long timestamp) {
        if (callbacks() != null) {
            callbacks().onActivityStopped((Activity) unwrap(activity));
        }
    }

    @Override
    public final void onActivityCreated(ObjectWrapper activity, Bundle savedState, long timestamp) {
        if (callbacks() != null) {
            callbacks().onActivityCreated((Activity) unwrap(activity), savedState);
        }
    }

    @Override
    public final void onActivityDestroyed(ObjectWrapper activity, long timestamp) {
        if (callbacks() != null) {
            callbacks().onActivityDestroyed((Activity) unwrap(activity));
        }
    }

    @Override
    public final void onActivityPaused(ObjectWrapper activity, long timestamp) {
        if (callbacks() != null) {
            callbacks().onActivityPaused((Activity) unwrap(activity));
        }
    }

    @Override
    public final void onActivityResumed(ObjectWrapper activity, long timestamp) {
        if (callbacks() != null) {
            callbacks().onActivityResumed((Activity) unwrap(activity));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(ObjectWrapper activity, ResultCallback callback, long timestamp) {
        Bundle state = new Bundle();
        if (callbacks() != null) {
            callbacks().onActivitySaveInstanceState((Activity) unwrap(activity), state);
        }
        manager().getUtils().deliverBundle(callback, state);
    }

    @Override
    public final void logHealthData(int level, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) {
        manager().getLogger().log(level, true, false, message, unwrap(first), unwrap(second), unwrap(third));
    }

    /** Answers the app's default event parameters. */
    @Override
    public final void performAction(Bundle action, ResultCallback callback, long timestamp) {
        AppMeasurementManager manager = manager();
        manager.getExecutor().execute(() -> manager.getUtils().deliverBundle(callback, manager.getPrefs().sessionId.get()));
    }

    @Override
    public final void setConsent(Bundle consent, long timestamp) {
        manager().getLifecycleHelper().setConsentFromBundle(consent, 20, timestamp);
    }

    @Override
    public final void setDefaultEventParameters(Bundle parameters) {
        manager().getLifecycleHelper().setDefaultEventParameters(parameters);
    }
}
