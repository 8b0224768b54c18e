/*
 * Client side of a binder interface. Each method obtains a parcel from ProxyBase, writes its
 * argument and sends a transaction with a fixed code: 1 for ping, 2 for setMode and 3 for
 * sendRequest. These codes and the order of written values must match what the remote side reads.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

/**
 * Client-side proxy that writes each call into a parcel and sends it over the binder.
 */
public final class ParcelProxy extends ProxyBase implements RemoteChannel {
    public ParcelProxy(final IBinder iBinder) {
        // The descriptor string given to ProxyBase identifies the remote interface.
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void ping() {
        sendTransaction(1, obtainParcel());
    }

    @Override
    public final void sendRequest(final AdError adError) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, adError);

        sendTransaction(3, data);
    }

    @Override
    public final void setMode(final int mode) {
        Parcel data = obtainParcel();
        data.writeInt(mode);

        sendTransaction(2, data);
    }
}
