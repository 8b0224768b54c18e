package app.ads.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * The app's adapter creator: it makes a mediation adapter of the class that the server names (a class of the app) and
 * hands it the network extras of the app's request.
 */
public class AdRequestParams extends CallbackBinderStub {
    private Bundle networkExtras = new Bundle();

    public AdRequestParams() {
        attachInterface(this, "");
    }

    public final void setRequest(Bundle networkExtras) {
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
    }

    public final Bundle getNetworkExtras() {
        return networkExtras;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public AdServiceInterface2 getLocalInterface(String className) throws RemoteException {
        try {
            return new MediationAdapterWrapper(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | RuntimeException e) {
            LogUtil.logWarnWithThrowable("no adapter " + className, e);
            throw new RemoteException(e.toString());
        }
    }

    @Override
    public boolean hasKey(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public AdapterResult getSessionBinder(String className) throws RemoteException {
        throw new RemoteException("no bidding adapter " + className);
    }

    @Override
    public boolean hasKeyStrong(String className) {
        return false;
    }
}
