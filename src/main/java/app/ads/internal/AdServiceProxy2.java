/*
 * Client-side proxy that forwards BannerAdManager2 calls to a remote binder as numbered
 * transactions, each carrying a Parcel from obtainData. Each method writes its arguments in a
 * fixed order that the remote side must read in the same order. Only getResponseInfo reads a
 * reply.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class AdServiceProxy2 extends ProxyBase implements BannerAdManager2 {

    public AdServiceProxy2(IBinder remoteInstance) {
        super(remoteInstance, NPStringFog.decode(""));
    }

    @Override
    public final void setEventListener(AdEventListener listener) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, listener);
        sendTransaction(2, data);
    }

    @Override
    public final void show(ObjectWrapper objectWrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, objectWrapper);
        sendTransaction(5, data);
    }

    @Override
    public final void load(AdRequestParcel request, AdLoadListener listener) {
        Parcel data = obtainData();
        // The request is written before the listener; swapping them would misalign what the remote
        // side reads.
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, listener);
        sendTransaction(1, data);
    }

    @Override
    public final AdResponseInfo getResponseInfo() {
        Parcel reply = sendTransactionForReply(12, obtainData());
        // The reply parcel is recycled right after the binder is read, so it must not be touched
        // afterwards.
        AdResponseInfo info = AdResponseInfoStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return info;
    }
}
