/*
 * Base for a local binder object implementing ServiceInterface, with a helper that turns an
 * IBinder into that interface: null yields null, an object in the same process is returned
 * directly, and any other binder is wrapped in a ServiceProxy5.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

public abstract class BinderStub4 extends ProtoBase implements ServiceInterface {
    protected BinderStub4() {
        super(null);
    }

    public static ServiceInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface(NPStringFog.decode(""));
        return queryLocalInterface instanceof ServiceInterface ? (ServiceInterface) queryLocalInterface : new ServiceProxy5(obj);
    }
}
