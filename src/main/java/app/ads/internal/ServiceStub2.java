/*
 * Binder stub for ServiceInterface. asInterface maps a binder to a local implementation or a
 * ServiceProxy. dispatchTransaction handles codes 1 to 8: it reads each code's arguments from the
 * parcel in order and calls the matching abstract method, except codes 3 and 4, which call
 * nothing. Unknown codes return false; handled codes write a no-exception reply and return true.
 */
package app.ads.internal;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

public abstract class ServiceStub2 extends ProtoBase implements ServiceInterface {
    public ServiceStub2() {
        super(NPStringFog.decode(""));
    }

    public static ServiceInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
        if (queryLocalInterface instanceof ServiceInterface) {
            return (ServiceInterface) queryLocalInterface;
        }
        return new ServiceProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Only code 1 sets the callback, and it stays null when the sent callback binder is null.
        ServiceCallback callback = null;
        switch (i) {
            case 1:
                ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                // Arguments are read in the order the caller wrote them: wrapper binder, typed
                // request, then callback binder; changing the order breaks the protocol.
                RequestParcel request = ParcelUtils.readTypedObject(parcel, RequestParcel.CREATOR);
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    // A callback living in this process is used directly; a remote one is wrapped
                    // in a ServiceCallbackProxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(NPStringFog.decode(""));
                    callback = queryLocalInterface instanceof ServiceCallback ? (ServiceCallback) queryLocalInterface : new ServiceCallbackProxy(readStrongBinder);
                }
                processRequest(wrapper, request, callback);
                break;
            case 2:
                attach(ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                break;
            case 3:
                ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                // falls through to the reply of case 4
            case 4:
                // Codes 3 and 4 read their binders, reply with no exception and a null object, and
                // return early without calling any method.
                ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                parcel2.writeNoException();
                ParcelUtils.writeObject(parcel2, null);
                return true;
            case 5:
                // Codes 5 and 6 read a typed Uri list, a wrapper binder and a callback binder, in
                // that order.
                reportUris(parcel.createTypedArrayList(Uri.CREATOR), ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), UriCallbackStub.asInterface(parcel.readStrongBinder()));
                break;
            case 6:
                updateUris(parcel.createTypedArrayList(Uri.CREATOR), ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), UriCallbackStub.asInterface(parcel.readStrongBinder()));
                break;
            case 7:
                applyConfig(ParcelUtils.readTypedObject(parcel, ConfigParcel.CREATOR));
                break;
            case 8:
                detach(ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                break;
            default:
                // Unknown codes return false without writing a reply.
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
