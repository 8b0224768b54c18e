/*
 * Client-side binder proxy that turns each AdServiceInterface method into a numbered transaction.
 * Each call takes a fresh data parcel from the base class, writes its arguments in declaration
 * order and sends it with a fixed code. For each code, the remote implementation must read the
 * same types in the same order. Only getVersion and getItems read a reply, and they recycle the
 * reply parcel once it has been read.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class ServiceProxy3 extends ProxyBase implements AdServiceInterface {
    public ServiceProxy3(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void sendWrappedValue(ObjectWrapper state, String stackTraceElementsList) {
        Parcel parcel = obtainData();
        // Interface first, then string; swapping these writes would misalign what the receiving
        // side reads for code 5.
        ParcelUtils.writeStrongInterface(parcel, state);
        parcel.writeString(stackTraceElementsList);
        transact(5, parcel);
    }

    @Override
    public final void setVolume(float volume) {
        Parcel parcel = obtainData();
        parcel.writeFloat(volume);
        transact(2, parcel);
    }

    @Override
    public final void sendEventWithWrapper(String eventName, ObjectWrapper state) {
        // Writes the same two kinds of value as code 5, but string first, then interface.
        Parcel parcel = obtainData();
        parcel.writeString(eventName);
        ParcelUtils.writeStrongInterface(parcel, state);
        transact(6, parcel);
    }

    @Override
    public final void onDestroy() {
        // Lifecycle calls send only their code with an empty data parcel.
        transact(15, obtainData());
    }

    @Override
    public final void onStart() {
        transact(1, obtainData());
    }

    @Override
    public final String getVersion() {
        Parcel parcel = transactForReply(9, obtainData());
        // The string is read before recycle, because a recycled parcel must not be read again.
        String version = parcel.readString();
        parcel.recycle();
        return version;
    }

    @Override
    public final List<AdItem> getItems() {
        Parcel parcel = transactForReply(13, obtainData());
        // Each element is built with AdItem.CREATOR; the result is null if the remote side wrote a
        // null list.
        ArrayList<AdItem> items = parcel.createTypedArrayList(AdItem.CREATOR);
        parcel.recycle();
        return items;
    }

    @Override
    public final void setEventListener(AdEventListener listener) {
        Parcel parcel = obtainData();
        ParcelUtils.writeStrongInterface(parcel, listener);
        transact(16, parcel);
    }

    @Override
    public final void setSettings(AdSettingsParcel adSettings) {
        Parcel parcel = obtainData();
        // Settings are written with writeParcelable, unlike the listener, signal and config, which
        // go through writeStrongInterface.
        ParcelUtils.writeParcelable(parcel, adSettings);
        transact(14, parcel);
    }

    @Override
    public final void setAdPosition(String manuallyChosenAdPosition) {
        Parcel parcel = obtainData();
        parcel.writeString(manuallyChosenAdPosition);
        transact(10, parcel);
    }

    @Override
    public final void setEnabled(boolean value) {
        Parcel parcel = obtainData();
        ParcelUtils.writeBoolean(parcel, value);
        transact(4, parcel);
    }

    @Override
    public final void setSignal(SignalParcel arg) {
        Parcel parcel = obtainData();
        ParcelUtils.writeStrongInterface(parcel, arg);
        transact(12, parcel);
    }

    @Override
    public final void setConfig(AdConfigParcelable adConfig) {
        Parcel parcel = obtainData();
        ParcelUtils.writeStrongInterface(parcel, adConfig);
        transact(11, parcel);
    }
}
