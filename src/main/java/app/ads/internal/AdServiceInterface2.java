package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.wrapper.ObjectWrapper;

/** A mediation adapter behind Binder: here, its initialization with the formats of its configuration. */
public interface AdServiceInterface2 extends IInterface {
    void setMetadata(ObjectWrapper context, AdMetadata callback, List<AdapterStatusParcel> configurations) throws RemoteException;

    default boolean isInitializable() {
        return true;
    }
}
