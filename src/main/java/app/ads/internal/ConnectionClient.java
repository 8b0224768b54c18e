package app.ads.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.availability.client.ConfigStore;

/** The client of the services app's ad request service, which answers a request with the ad response's stream. */
public final class ConnectionClient extends ads.webview.ServiceClient {
    public static final String ACTION = "app.ads.internal.REQUEST_SERVICE";
    public static final String DESCRIPTOR = "app.ads.internal.RequestService";

    public ConnectionClient(Context context, Looper looper, ConfigStore.ConnectionCallbacks callbacks,
                            ConfigStore.ConnectionFailedListener failedListener) {
        super(context, looper, 0, callbacks, failedListener, null);
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        return new RemoteServiceProxy3(binder);
    }

    @Override
    public String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public String getStartServiceAction() {
        return ACTION;
    }

    @Override
    public RequestService getService() throws DeadObjectException {
        return (RequestService) super.getService();
    }
}
