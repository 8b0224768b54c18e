package d.i.b.e.k.a;

import android.os.RemoteException;

import app.ads.internal.AdCallbackInterface;

/**
 * Hands a rewarded ad's events, as the adapter's load reports them ({@link uf#M1}), to the rewarded video listener
 * that the adapter was set up with ({@link uf#v2}), naming the adapter.
 */
public final class xf implements bf {
    public final d.i.b.e.a.b0.a a;
    public final AdCallbackInterface b;

    public xf(d.i.b.e.a.b0.a adapter, AdCallbackInterface listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        b.onLoaded(d.i.b.e.h.b_2.a4(a));
    }

    @Override
    public final void onAdFailedWithCode(int code) throws RemoteException {
        b.onLoadFailed(d.i.b.e.h.b_2.a4(a), code);
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        b.onOpened(d.i.b.e.h.b_2.a4(a));
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        b.onClosed(d.i.b.e.h.b_2.a4(a));
    }

    @Override
    public final android.os.IBinder asBinder() {
        return null;
    }
}
