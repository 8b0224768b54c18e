package lib.mobile.platform.services.ads.signals.generation;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

import app.ads.internal.LogUtil;
import app.ads.internal.TaskCallback;
import lib.mobile.platform.services.shared.impl.UrlListener;

/** Hands click URLs with their signals, or the failure, to the listener. */
public final class ClickUrlsCallback implements TaskCallback<List<Uri>> {
    private final UrlListener listener;

    public ClickUrlsCallback(SignalsWebBridge bridge, UrlListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<Uri> uris) {
        try {
            listener.onSuccess(uris);
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable("the click URLs' listener is gone", e);
        }
    }

    @Override
    public void onFailure(Throwable failure) {
        try {
            listener.onFailure(String.valueOf(failure.getMessage()));
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable("the click URLs' listener is gone", e);
        }
    }
}
