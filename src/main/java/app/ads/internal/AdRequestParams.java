package app.ads.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

import d.i.b.e.a.b0.a;
import d.i.b.e.a.b0.f_2;
import d.i.b.e.k.a.uf;
import d.i.b.e.k.a.zf;

/**
 * The app's adapter creator: it makes a mediation adapter of the class that the server names (a class of the app) and
 * hands it the network extras of the app's request; the SDK wraps it by its API ({@link uf}, the legacy one {@link zf}).
 */
public class AdRequestParams extends CallbackBinderStub {
    private Bundle networkExtras = new Bundle();

    public AdRequestParams() {
        attachInterface(this, "");
    }

    public final void setRequest(Bundle networkExtras) {
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public AdServiceInterface2 getLocalInterface(String className) throws RemoteException {
        try {
            Object adapter = Class.forName(className).getDeclaredConstructor().newInstance();
            if (adapter instanceof d.i.a.d.b_2) {
                return new zf<>((d.i.a.d.b_2) adapter, null);
            }
            return adapter instanceof a ? new uf((a) adapter) : new uf((f_2) adapter);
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

    /** A bidding adapter of the class that the server names, behind its Binder side ({@link RtbAdapterWrapper}). */
    @Override
    public AdapterResult getSessionBinder(String className) throws RemoteException {
        try {
            return new RtbAdapterWrapper((RtbAdapter) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | RuntimeException e) {
            LogUtil.logWarnWithThrowable("no bidding adapter " + className, e);
            throw new RemoteException(e.toString());
        }
    }

    @Override
    public boolean hasKeyStrong(String className) {
        try {
            return RtbAdapter.class.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
