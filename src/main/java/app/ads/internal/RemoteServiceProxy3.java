/*
 * Client-side proxy that sends RequestService calls across a binder. Each method fills a data
 * parcel with its argument and a callback binder and sends it one-way under its own code: 4 load,
 * 5 reload, 6 cancel, 7 load by name. One-way calls return at once, so results arrive only through
 * the ResultCallback.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class RemoteServiceProxy3 extends ProxyBase implements RequestService {
    public RemoteServiceProxy3(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override // app.ads.internal.RemoteServiceInterface
    public final void reloadRequest(ErrorInfo errorInfo, ResultCallback resultCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, errorInfo);
        // The callback is written as a strong interface so its binder travels with the call and
        // the remote side can call back after this method returns. The argument-then-callback
        // order must match what the receiving side reads.
        ParcelUtils.writeStrongInterface(data, resultCallback);
        transactOneway(5, data);
    }

    @Override // app.ads.internal.RemoteServiceInterface
    public final void loadRequest(ErrorInfo errorInfo, ResultCallback resultCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, errorInfo);
        ParcelUtils.writeStrongInterface(data, resultCallback);
        transactOneway(4, data);
    }

    @Override // app.ads.internal.RemoteServiceInterface
    public final void loadByName(String str, ResultCallback resultCallback) {
        Parcel data = obtainData();
        data.writeString(str);
        ParcelUtils.writeStrongInterface(data, resultCallback);
        transactOneway(7, data);
    }

    @Override // app.ads.internal.RemoteServiceInterface
    public final void cancelRequest(ErrorInfo errorInfo, ResultCallback resultCallback) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, errorInfo);
        ParcelUtils.writeStrongInterface(data, resultCallback);
        transactOneway(6, data);
    }
}
