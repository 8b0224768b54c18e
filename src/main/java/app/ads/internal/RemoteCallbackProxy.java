/*
 * Wraps a remote IBinder as a CallbackListener; dispatchCallback writes the AdError into a fresh
 * parcel and sends it as transaction code 3.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class RemoteCallbackProxy
        extends ProxyBase
        implements CallbackListener {
    public RemoteCallbackProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void dispatchCallback(AdError error) {
        Parcel localParcel = createParcel();
        ParcelUtils.writeError(localParcel, error);
        transact(3, localParcel);
    }
}
