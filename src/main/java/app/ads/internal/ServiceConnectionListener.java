/*
 * Starts a remote fetch once a service connection is up. The constructor builds a ConnectionClient
 * on a looper taken from AppUtils and registers this object for its callbacks. onConnected then,
 * under lock, sends the request to the service together with a ConnectCallback. If that call
 * throws, it completes the shared future with an ErrorResult instead.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import java.io.InputStream;

import ads.webview.AppUtils;
import obfuse.NPStringFog;

public final class ServiceConnectionListener extends BaseConnectionListener {

    public ServiceConnectionListener(Context context) {
        Looper looper = AppUtils.getLooperSource().getLooper();
        connectionClient = new ConnectionClient(context, looper, this, this);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        synchronized (lock) {
            // The enabled flag makes the fetch start at most once, even if onConnected is called
            // again.
            if (!enabled) {
                enabled = true;
                SafeFuture<InputStream> future;
                ErrorResult error;
                try {
                    connectionClient.getService().startFetch(this.request, new ConnectCallback(this));
                    // Returning here means the error path below runs only when startFetch throws.
                    return;
                } catch (RemoteException | IllegalArgumentException e) {
                    future = this.future;
                    error = new ErrorResult(1);
                } catch (Throwable th) {
                    AppUtils.getErrorReporter().report(th, NPStringFog.decode(""));
                    future = this.future;
                    error = new ErrorResult(1);
                }
                future.setException(error);
            }
        }
    }
}
