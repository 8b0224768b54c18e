package app.config.flags;

import android.os.Bundle;
import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/** The analytics library's engine as the app-facing wrapper calls it (the services app's module, or the one in this app). */
public interface MeasurementDelegate extends IInterface {
    void initialize(ObjectWrapper objectWrapper, ConfigSettings configSettings, long j);

    void setUserProperty(String str, String str2, ObjectWrapper objectWrapper, boolean z, long j);

    void logEvent(String str, String str2, Bundle bundle, boolean z, boolean z2, long j);

    void getUserProperties(String str, String str2, boolean z, ResultCallback resultCallback);

    void getMaxUserProperties(String str, ResultCallback resultCallback);

    void setConditionalUserProperty(Bundle bundle, long j);

    void clearConditionalUserProperty(String str, String str2, Bundle bundle);

    void getConditionalUserProperties(String str, String str2, ResultCallback resultCallback);

    void setCurrentScreen(ObjectWrapper objectWrapper, String str, String str2, long j);

    void getCurrentScreenName(ResultCallback resultCallback);

    void getCurrentScreenClass(ResultCallback resultCallback);

    void getCachedAppInstanceId(ResultCallback resultCallback);

    void getGmpAppId(ResultCallback resultCallback);

    void generateEventId(ResultCallback resultCallback);

    void beginAdUnitExposure(String str, long j);

    void endAdUnitExposure(String str, long j);

    void setDataCollectionEnabled(boolean z);

    void onActivityStarted(ObjectWrapper objectWrapper, long j);

    void onActivityStopped(ObjectWrapper objectWrapper, long j);

    void onActivityCreated(ObjectWrapper objectWrapper, Bundle bundle, long j);

    void onActivityDestroyed(ObjectWrapper objectWrapper, long j);

    void onActivityPaused(ObjectWrapper objectWrapper, long j);

    void onActivityResumed(ObjectWrapper objectWrapper, long j);

    void onActivitySaveInstanceState(ObjectWrapper objectWrapper, ResultCallback resultCallback, long j);

    void logHealthData(int i, String str, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, ObjectWrapper objectWrapper3);

    void performAction(Bundle bundle, ResultCallback resultCallback, long j);

    void setConsent(Bundle bundle, long j);

    /** The parameters that every event of the app carries from now on (none: forget them). */
    void setDefaultEventParameters(Bundle parameters);
}
