package app.config.flags;

import app.ads.internal.ParcelUtils;
import app.ads.internal.ProxyBase;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class MeasurementServiceProxy extends ProxyBase implements MeasurementDelegate {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void initialize(ObjectWrapper objectWrapper, ConfigSettings configSettings, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        ParcelUtils.writeParcelable(parcel, configSettings);
        parcel.writeLong(j);
        transact(1, parcel);
    }

    @Override
    public final void setUserProperty(String str, String str2, ObjectWrapper objectWrapper, boolean z, long j) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelUtils.writeInterface(parcel, objectWrapper);
        ParcelUtils.writeBoolean(parcel, z);
        parcel.writeLong(j);
        transact(4, parcel);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeBoolean(parcel, z);
        ParcelUtils.writeBoolean(parcel, z2);
        parcel.writeLong(j);
        transact(2, parcel);
    }

    @Override
    public final void getUserProperties(String str, String str2, boolean z, ResultCallback resultCallback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelUtils.writeBoolean(parcel, z);
        ParcelUtils.writeInterface(parcel, resultCallback);
        transact(5, parcel);
    }

    @Override
    public final void getMaxUserProperties(String str, ResultCallback resultCallback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        ParcelUtils.writeInterface(parcel, resultCallback);
        transact(6, parcel);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, bundle);
        parcel.writeLong(j);
        transact(8, parcel);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelUtils.writeParcelable(parcel, bundle);
        transact(9, parcel);
    }

    @Override
    public final void getConditionalUserProperties(String str, String str2, ResultCallback resultCallback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelUtils.writeInterface(parcel, resultCallback);
        transact(10, parcel);
    }

    @Override
    public final void setCurrentScreen(ObjectWrapper objectWrapper, String str, String str2, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeLong(j);
        transact(15, parcel);
    }

    @Override
    public final void getCurrentScreenName(ResultCallback resultCallback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, resultCallback);
        transact(16, parcel);
    }

    @Override
    public final void getCurrentScreenClass(ResultCallback resultCallback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, resultCallback);
        transact(17, parcel);
    }

    @Override
    public final void getCachedAppInstanceId(ResultCallback resultCallback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, resultCallback);
        transact(19, parcel);
    }

    @Override
    public final void getGmpAppId(ResultCallback resultCallback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, resultCallback);
        transact(21, parcel);
    }

    @Override
    public final void generateEventId(ResultCallback resultCallback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, resultCallback);
        transact(22, parcel);
    }

    @Override
    public final void beginAdUnitExposure(String str, long j) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeLong(j);
        transact(23, parcel);
    }

    @Override
    public final void endAdUnitExposure(String str, long j) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeLong(j);
        transact(24, parcel);
    }

    @Override
    public final void setDataCollectionEnabled(boolean z) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBoolean(parcel, z);
        transact(39, parcel);
    }

    @Override
    public final void onActivityStarted(ObjectWrapper objectWrapper, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeLong(j);
        transact(25, parcel);
    }

    @Override
    public final void onActivityStopped(ObjectWrapper objectWrapper, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeLong(j);
        transact(26, parcel);
    }

    @Override
    public final void onActivityCreated(ObjectWrapper objectWrapper, Bundle bundle, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        ParcelUtils.writeParcelable(parcel, bundle);
        parcel.writeLong(j);
        transact(27, parcel);
    }

    @Override
    public final void onActivityDestroyed(ObjectWrapper objectWrapper, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeLong(j);
        transact(28, parcel);
    }

    @Override
    public final void onActivityPaused(ObjectWrapper objectWrapper, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeLong(j);
        transact(29, parcel);
    }

    @Override
    public final void onActivityResumed(ObjectWrapper objectWrapper, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeLong(j);
        transact(30, parcel);
    }

    @Override
    public final void onActivitySaveInstanceState(ObjectWrapper objectWrapper, ResultCallback resultCallback, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        ParcelUtils.writeInterface(parcel, resultCallback);
        parcel.writeLong(j);
        transact(31, parcel);
    }

    @Override
    public final void logHealthData(int i, String str, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, ObjectWrapper objectWrapper3) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(5);
        parcel.writeString(str);
        ParcelUtils.writeInterface(parcel, objectWrapper);
        ParcelUtils.writeInterface(parcel, objectWrapper2);
        ParcelUtils.writeInterface(parcel, objectWrapper3);
        transact(33, parcel);
    }

    @Override
    public final void performAction(Bundle bundle, ResultCallback resultCallback, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeInterface(parcel, resultCallback);
        parcel.writeLong(j);
        transact(32, parcel);
    }

    @Override
    public final void setConsent(Bundle bundle, long j) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, bundle);
        parcel.writeLong(j);
        transact(44, parcel);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, bundle);
        transact(42, parcel);
    }
}
