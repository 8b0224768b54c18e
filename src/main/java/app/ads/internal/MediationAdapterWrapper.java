package app.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.wrapper.ObjectWrapper;
import d.i.b.e.a.b0.a;
import d.i.b.e.a.b0.b;
import d.i.b.e.a.b0.j_2;

/** A mediation adapter of the app (or of the SDK's own network) behind the SDK's adapter interface. */
public final class MediationAdapterWrapper implements AdServiceInterface2 {
    public final Object adapter;

    public MediationAdapterWrapper(Object adapter) {
        this.adapter = adapter;
    }

    @Override
    public android.os.IBinder asBinder() {
        return null;
    }

    @Override
    public boolean isInitializable() {
        return adapter instanceof a;
    }

    /** Initializes the adapter; its configurations' formats are hidden names, so it gets their server parameters only. */
    @Override
    public void setMetadata(ObjectWrapper context, AdMetadata callback, List<AdapterStatusParcel> configurations) throws RemoteException {
        if (!(adapter instanceof a)) {
            throw new RemoteException("not an initializable adapter: " + adapter.getClass().getName());
        }
        InitializationCallback listener = (InitializationCallback) callback;
        List<j_2> formats = new ArrayList<>();
        for (AdapterStatusParcel configuration : configurations) {
            formats.add(new j_2(null, configuration.serverParameters));
        }
        ((a) adapter).initialize((Context) ObjectWrapper.unwrap(context), new b() {
            @Override
            public void onInitializationSucceeded() {
                try {
                    listener.onInitializationSucceeded();
                } catch (RemoteException e) {
                    LogUtil.logWarnWithThrowable("", e);
                }
            }

            @Override
            public void onInitializationFailed(String error) {
                try {
                    listener.onInitializationFailed(error);
                } catch (RemoteException e) {
                    LogUtil.logWarnWithThrowable("", e);
                }
            }
        }, formats);
    }
}
