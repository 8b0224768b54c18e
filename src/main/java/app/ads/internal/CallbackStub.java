/*
 * Binder stub for a two-event callback. asInterface turns a binder into a local AdEventCallback or
 * a proxy. dispatchTransaction maps code 2 to onLoad and code 3 to onError, with a string read
 * from the request.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class CallbackStub extends ProtoBase implements AdEventCallback {

    public CallbackStub() {
        super(NPStringFog.decode(""));
    }

    public static AdEventCallback asInterface(IBinder iBinder) {
        // A null binder gives null. A binder from this process that already implements the
        // interface is returned directly; any other binder is wrapped in AdEventCallbackProxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        if (queryLocalInterface instanceof AdEventCallback) {
            return (AdEventCallback) queryLocalInterface;
        }
        return new AdEventCallbackProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                onLoad();
                break;
            case 3:
                onError(data.readString());
                break;
            default:
                return false;
        }
        // Shared tail for both handled codes. Unknown codes return false before reaching the
        // marker write.
        reply.writeNoException();
        return true;
    }
}
