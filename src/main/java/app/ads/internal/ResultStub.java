/*
 * Dispatches incoming binder transactions for a result callback: code 1 carries a
 * ParcelFileDescriptor and code 2 a ResponseParcel, each passed to its handler, after which the
 * reply records no exception and true is returned; any other code returns false unhandled.
 */
package app.ads.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import ads.webview.helper.ResponseParcel;

import obfuse.NPStringFog;

public abstract class ResultStub extends ProtoBase implements ResultCallback {

    public ResultStub() {
        super(NPStringFog.decode(""));
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                onFileDescriptor(ParcelUtils.readParcelable(parcel, ParcelFileDescriptor.CREATOR));
                break;
            case 2:
                onResponseParcel(ParcelUtils.readParcelable(parcel, ResponseParcel.CREATOR));
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
