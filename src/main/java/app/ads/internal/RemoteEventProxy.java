/*
 * Binder proxy that writes an AdError into a request parcel and sends it to a remote callback as
 * transaction code 4, without reading a reply.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class RemoteEventProxy
extends ProxyBase
implements RemoteEventCallback {
    public RemoteEventProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void onEvent(AdError adError) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeParcelable(parcel, adError);
        this.transact(4, parcel);
    }
}
