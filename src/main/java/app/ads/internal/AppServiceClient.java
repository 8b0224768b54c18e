/*
 * Binds to a remote service and turns the binder it receives into a RemoteCodecService handle. The
 * constructor gives the base client a fixed numeric identifier and keeps the caller's minimum APK
 * version, which getMinApkVersion reports back. createServiceInterface is the hook that builds the
 * interface from a binder, and getServiceInterface casts whatever the base class's getService
 * returns to RemoteCodecService.
 */
package app.ads.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.availability.client.ConfigStore;
import ads.webview.ServiceClient;

import obfuse.NPStringFog;

public final class AppServiceClient extends ServiceClient {

    public final int apkVersion;

    public AppServiceClient(Context context,
                            Looper looper,
                            ConfigStore.Callbacks callbacks,
                            ConfigStore.OnFailedListener onFailedListener,
                            int apkVersion) {
        super(context, looper, 116, callbacks, onFailedListener, null);
        // Kept as given, with no range check; getMinApkVersion returns exactly this value.
        this.apkVersion = apkVersion;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null interface rather than a proxy around nothing.
        if (iBinder == null) {
            return null;
        }

        // A local interface is found only when the binder lives in this process and matches the
        // descriptor; otherwise the binder is wrapped in a new RemoteCodecService proxy.
        IInterface iInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        return iInterface instanceof RemoteCodecService ? (RemoteCodecService) iInterface : new RemoteCodecService(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return NPStringFog.decode("");
    }

    @Override
    public final String getStartServiceAction() {
        return NPStringFog.decode("");
    }

    @Override
    public final int getMinApkVersion() {
        return this.apkVersion;
    }

    /**
     * The cast assumes the stored interface came from createServiceInterface; a dead connection
     * surfaces as DeadObjectException from the base getService.
     */
    public final RemoteCodecService getServiceInterface() throws DeadObjectException {
        return (RemoteCodecService) super.getService();
    }
}
