/*
 * Client-side binder proxy for click reporting: reportClick writes the wrapper and then the
 * callback into a new parcel and issues transaction code 2.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

public final class ClickProxy extends ProxyBase implements ClickReporter {
    public ClickProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void reportClick(ObjectWrapper objectWrapper, ClickCallback callback) {
        Parcel data = newParcel();
        ParcelUtils.writeObject(data, objectWrapper);
        ParcelUtils.writeObject(data, callback);
        call(2, data);
    }
}
