/*
 * Binder proxy that sends a string key to a remote service and returns either a boolean answer or
 * another interface built from the reply. Every method writes only the key, calls
 * transactForResult with its own code (1 to 4) and recycles the reply after reading it.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class RemoteKeyStoreProxy extends ProxyBase implements AdConfigParcelable {
    public RemoteKeyStoreProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final boolean hasKeyStrong(String str) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        Parcel transactForResult = transactForResult(4, obtainParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean hasKey(String str) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        Parcel transactForResult = transactForResult(2, obtainParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final AdapterResult getSessionBinder(String str) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        Parcel transactForResult = transactForResult(3, obtainParcel);
        AdapterResult asInterface = AdapterStubBase.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final AdServiceInterface2 getLocalInterface(String str) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        Parcel transactForResult = transactForResult(1, obtainParcel);
        AdServiceInterface2 adServiceInterface2;
        IBinder readStrongBinder = transactForResult.readStrongBinder();
        // A null binder in the reply yields null rather than a proxy.
        if (readStrongBinder == null) {
            adServiceInterface2 = null;
        } else {
            // A binder that lives in the same process returns its local object here, which is then
            // used directly; a remote one is wrapped in a new AdServiceProxy6.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(NPStringFog.decode(""));
            adServiceInterface2 = queryLocalInterface instanceof AdServiceInterface2 ? (AdServiceInterface2) queryLocalInterface : new AdServiceProxy6(readStrongBinder);
        }
        transactForResult.recycle();
        return adServiceInterface2;
    }
}
