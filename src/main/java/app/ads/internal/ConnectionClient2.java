/*
 * Connects to a remote service on the looper supplied by AppUtils and, once connected, starts one
 * fetch with the inherited request. Connection failures, remote errors and unexpected throwables
 * all fail the inherited future with ErrorResult(1).
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import ads.webview.AppUtils;
import app.availability.ConnectionResult;
import obfuse.NPStringFog;

public final class ConnectionClient2 extends BaseConnectionListener {

    public ConnectionClient2(Context application) {
        Looper looper = AppUtils.getLooperSource().getLooper();
        // This instance serves as both the connected and the failure listener.
        this.connectionClient = new ConnectionClient(application, looper, this, this);
    }

    @Override
    public final void onConnected(Bundle state) {
        synchronized (this.lock) {
            // The flag, checked under the lock, lets startFetch run at most once even if
            // onConnected fires again.
            if (!this.enabled) {
                this.enabled = true;
                try {
                    this.connectionClient.getService().startFetch(this.request, new ConnectCallback(this));
                } catch (RemoteException | IllegalArgumentException e) {
                    this.future.setException(new ErrorResult(1));
                } catch (Throwable t) {
                    AppUtils.getErrorReporter().reportError(t, NPStringFog.decode(""));
                    this.future.setException(new ErrorResult(1));
                }
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        LogUtil.logDebug(NPStringFog.decode(""));
        this.future.setException(new ErrorResult(1));
    }
}
