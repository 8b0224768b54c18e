/*
 * Turns a binder into a ServiceStub3: null yields null, an in-process object that already
 * implements ServiceStub3 is returned as it is, and any other binder is wrapped in a new
 * ServiceStub3.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.remote.RemoteFactory;
import obfuse.NPStringFog;

/**
 * Creates a {@link ServiceStub3} for a binder, preferring the local interface when present.
 */
public final class StubFactory extends RemoteFactory {

    public StubFactory() {
        super(NPStringFog.decode(""));
    }

    @Override
    public final Object toInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        return iInterface instanceof ServiceStub3
                ? (ServiceStub3) iInterface
                : new ServiceStub3(iBinder);
    }
}
