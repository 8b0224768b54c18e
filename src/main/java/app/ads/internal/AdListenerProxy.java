/*
 * Binder proxy whose onEvent sends transaction code 1 to the remote ServiceListener, using a
 * freshly obtained parcel with no arguments added.
 */
package app.ads.internal;

import android.os.IBinder;

import obfuse.NPStringFog;

public final class AdListenerProxy extends ProxyBase implements ServiceListener {
    public AdListenerProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void onEvent() {
        transact(1, obtainParcel());
    }
}
