/*
 * Turns a binder into a RemoteServiceInterface, using the local object when it is in-process and a
 * RemoteServiceProxy4 otherwise.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

public final class RemoteServiceStub3 extends ProtoBase implements RemoteServiceInterface {
    protected RemoteServiceStub3() {
        super(null);
    }

    public static RemoteServiceInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A same-process binder returns its own implementation here; anything else is wrapped in
        // the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        return (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteServiceInterface)) ? new RemoteServiceProxy4(iBinder) : (RemoteServiceInterface) queryLocalInterface;
    }
}
