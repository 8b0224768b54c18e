/*
 * Receiving side of a binder interface: dispatchTransaction decodes each incoming call by its
 * transaction code, runs the matching abstract method and writes the reply. asInterface gives
 * callers either the local object or a RemoteKeyStoreProxy over a remote binder, and null for a
 * null binder.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import obfuse.NPStringFog;

public abstract class CallbackBinderStub extends ProtoBase implements AdConfigParcelable {
    public static AdConfigParcelable asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        return queryLocalInterface instanceof AdConfigParcelable ? (AdConfigParcelable) queryLocalInterface : new RemoteKeyStoreProxy(iBinder);
    }

    @Override // app.ads.internal.ProtoBase
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        IInterface created;
        // Codes 1 and 3 each read one string and reply with an interface written as a strong
        // binder; codes 2 and 4 each read one string and reply with a boolean. Any other code
        // returns false, marking the call as not handled.
        if (i != 1) {
            boolean available;
            if (i == 2) {
                available = isAvailable(parcel.readString());
                parcel2.writeNoException();
                ParcelUtils.writeBoolean(parcel2, available);
                return true;
            }
            if (i != 3) {
                if (i != 4) {
                    return false;
                }
                available = isAlternateAvailable(parcel.readString());
                parcel2.writeNoException();
                ParcelUtils.writeBoolean(parcel2, available);
                return true;
            }
            created = createAlternateInterface(parcel.readString());
        } else {
            created = createInterface(parcel.readString());
        }
        // Shared reply path for codes 1 and 3; writeNoException has to come before the payload
        // because the caller reads the status header first.
        parcel2.writeNoException();
        ParcelUtils.writeStrongInterface(parcel2, created);
        return true;
    }

    public CallbackBinderStub() {
        super(NPStringFog.decode(""));
    }
}
