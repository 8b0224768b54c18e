package app.ads.internal;

import android.os.IBinder;

/** Hands the query info (or the failure) of the signal service to the app's callback. */
public final class SignalCallback implements ServiceCallback {
    private final d.i.b.e.a.e0.c_2 callback;

    public SignalCallback(AdLoader2 loader, d.i.b.e.a.e0.c_2 callback) {
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onSuccess(String signals) {
        callback.b(signals);
    }

    @Override
    public void onFailure(String error) {
        callback.a(error);
    }
}
