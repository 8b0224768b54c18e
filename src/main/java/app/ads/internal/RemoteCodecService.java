/*
 * Client-side binder proxy that writes each request into a Parcel and sends it under the
 * descriptor given to ProxyBase, using code 1 for info, 2 for callback registration and 3 for
 * sessions.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class RemoteCodecService extends ProxyBase implements IInterface {
    public RemoteCodecService(IBinder binder) {
        super(binder, NPStringFog.decode(""));
    }

    public final void registerCallback(CallbackStub2 callback) {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, callback);
        // Oneway transaction, so no reply is read and the call does not wait for the remote side.
        transactOneway(2, obtain);
    }

    public final SessionResponse requestSession(SessionRequest request) {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, request);
        // Blocking transaction whose reply parcel is read and then recycled, so it must not be
        // used afterwards.
        Parcel transact = transact(3, obtain);
        SessionResponse response = ParcelUtils.readParcelable(transact, SessionResponse.CREATOR);
        transact.recycle();
        return response;
    }

    public final InfoResponse requestInfo(InfoRequest request) {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, request);
        Parcel transact = transact(1, obtain);
        InfoResponse response = ParcelUtils.readParcelable(transact, InfoResponse.CREATOR);
        transact.recycle();
        return response;
    }
}
