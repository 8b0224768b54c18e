package app.config.flags;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The analytics engine behind a module's binder: the engine itself in this process, else a proxy that calls it. */
public final class DelegateFactory {
    public static MeasurementDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        try {
            IInterface local = binder.queryLocalInterface(binder.getInterfaceDescriptor());
            if (local instanceof MeasurementDelegate) {
                return (MeasurementDelegate) local;
            }
        } catch (RemoteException e) {
            return new MeasurementServiceProxy(binder);
        }
        return new MeasurementServiceProxy(binder);
    }
}
