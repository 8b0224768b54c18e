/*
 * Binder proxy that sends one EventData to a remote EventReporter as transaction code 1, under the
 * interface descriptor given to ProxyBase.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class ServiceProxy4 extends ProxyBase implements EventReporter {
    public ServiceProxy4(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void reportEvent(EventData eventData) {
        Parcel data = obtainData();
        ParcelUtils.writeValue(data, eventData);
        // Code 1 must match the code the remote side assigns to reportEvent.
        transact(1, data);
    }
}
