/*
 * Receiving-side base for a single-method binder service. asInterface converts an incoming binder,
 * and dispatchTransaction unpacks transaction 1 into a call to onInfoReceived, which subclasses
 * implement.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class AdManagerStub extends ProtoBase implements AdManagerService {
    public AdManagerStub() {
        super(NPStringFog.decode(""));
    }

    /**
     * Returns null for a null binder, the local object when the binder belongs to this process,
     * and otherwise an AdManagerServiceProxy that forwards calls across processes.
     */
    public static AdManagerService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        if (queryLocalInterface instanceof AdManagerService) {
            return (AdManagerService) queryLocalInterface;
        }
        return new AdManagerServiceProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any code other than 1 is reported as not handled by returning false.
        if (i != 1) {
            return false;
        }
        onInfoReceived(ParcelUtils.readParcelable(parcel, ParcelableInfo.CREATOR));
        // The no-exception marker is written only after the callback returns, so it is not reached
        // if onInfoReceived throws.
        parcel2.writeNoException();
        return true;
    }
}
