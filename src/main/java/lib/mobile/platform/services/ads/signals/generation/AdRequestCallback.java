package lib.mobile.platform.services.ads.signals.generation;

import android.os.RemoteException;

import app.ads.internal.LogUtil;
import app.ads.internal.TaskCallback;
import lib.mobile.platform.services.shared.impl.AdRequestListener;

/** Hands the query signals of a signal request, or the failure, to the listener. */
public final class AdRequestCallback implements TaskCallback<String> {
    private final AdRequestListener listener;

    public AdRequestCallback(SignalsWebBridge bridge, AdRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String signals) {
        try {
            listener.onSuccess(signals);
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable("the signal request's listener is gone", e);
        }
    }

    @Override
    public void onFailure(Throwable failure) {
        try {
            listener.onFailure(String.valueOf(failure.getMessage()));
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable("the signal request's listener is gone", e);
        }
    }
}
