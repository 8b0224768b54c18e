/*
 * Client-side binder proxy for ad listener events: a click is sent as transaction 1 with an empty
 * parcel, and a load failure as transaction 2 carrying the error code as an int.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class AdListenerProxy2 extends ProxyBase implements AdListenerBridge{
    public AdListenerProxy2(IBinder iBinder) {
        super(iBinder, 
        NPStringFog.decode(""));
    }
    @Override
    public final void onAdClicked()  {
        transact(1, obtainParcel());
    }
    @Override
    public final void onAdFailedToLoad(int i)  {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transact(2, obtainParcel);
    }

}
