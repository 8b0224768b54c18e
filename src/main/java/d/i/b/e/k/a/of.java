package d.i.b.e.k.a;

import android.os.RemoteException;

import app.ads.internal.InitializationCallback;

/** Tells the SDK's initializer how an adapter's initialization ({@link uf#l5}) ended. */
public final class of implements d.i.b.e.a.b0.b {
    public final uf a;
    public final InitializationCallback b;

    public of(uf wrapper, InitializationCallback listener) {
        this.a = wrapper;
        this.b = listener;
    }

    @Override
    public final void onInitializationSucceeded() {
        try {
            b.onInitializationSucceeded();
        } catch (RemoteException e) {
            qp.d("adapter initialization not delivered", e);
        }
    }

    @Override
    public final void onInitializationFailed(String error) {
        try {
            b.onInitializationFailed(error);
        } catch (RemoteException e) {
            qp.d("adapter initialization not delivered", e);
        }
    }
}
