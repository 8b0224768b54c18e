package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

/**
 * Binder stub base; {@link #asInterface} returns the local {@link EventService} when the binder
 * lives in this process and a proxy otherwise.
 */
public abstract class RemoteServiceStub extends ProtoBase implements EventService {

    public static EventService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        final IInterface iInterface = obj
                .queryLocalInterface(NPStringFog.decode(""));
        return iInterface instanceof EventService
                ? (EventService) iInterface : new EventStubProxy(obj);
    }

    protected RemoteServiceStub() {
        super(null);
    }
}
