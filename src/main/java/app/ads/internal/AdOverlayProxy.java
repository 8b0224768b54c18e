/*
 * Client-side binder proxy for a remote overlay. Each call packs one parcelable into a data parcel
 * supplied by the base class and sends it under its own transaction code.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import obfuse.NPStringFog;

public final class AdOverlayProxy extends ProxyBase implements RemoteAdOverlay {
    public AdOverlayProxy(IBinder obj) {
        super(obj, NPStringFog.decode(""));
    }

    @Override
    public final void sendFileDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        Parcel parcel = obtainData();
        ParcelUtils.writeParcelable(parcel, parcelFileDescriptor);
        // Code 1 selects this call and code 2 selects sendRequest, so the two codes must stay
        // distinct.
        transact(1, parcel);
    }

    @Override
    public final void sendRequest(RequestParcel request) {
        Parcel parcel = obtainData();
        ParcelUtils.writeParcelable(parcel, request);
        transact(2, parcel);
    }
}
