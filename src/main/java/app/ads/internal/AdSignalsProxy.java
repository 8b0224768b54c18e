/*
 * Client-side binder proxy for sending signals. sendSignals writes the signal request and then the
 * wrapped object into one parcel, in that order, and sends it as transaction 1.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;
import lib.mobile.platform.services.shared.impl.SignalRequest;

import obfuse.NPStringFog;

public final class AdSignalsProxy extends ProxyBase implements AdSignalsInterface {
    public AdSignalsProxy(IBinder iBinder) {
        super(iBinder, 
        NPStringFog.decode(""));
    }
    @Override
    public final void sendSignals(SignalRequest signalRequest, ObjectWrapper wrappedObject)  {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, signalRequest);
        ParcelUtils.writeParcelable(obtainParcel, wrappedObject);
        transact(1, obtainParcel);
    }
    
}
