package lib.mobile.platform.services.ads.signals.generation;

import android.net.Uri;
import android.os.RemoteException;

import java.util.Collections;

import app.ads.internal.LogUtil;
import app.ads.internal.TaskCallback;
import lib.mobile.platform.services.shared.impl.UrlListener;

/** Hands a click URL with its signals, or the failure, to the listener. */
public final class ClickUrlCallback implements TaskCallback<Uri> {
    private final UrlListener listener;

    public ClickUrlCallback(SignalsWebBridge bridge, UrlListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Uri uri) {
        try {
            listener.onSuccess(Collections.singletonList(uri));
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable("the click URL's listener is gone", e);
        }
    }

    @Override
    public void onFailure(Throwable failure) {
        try {
            listener.onFailure(String.valueOf(failure.getMessage()));
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable("the click URL's listener is gone", e);
        }
    }
}
