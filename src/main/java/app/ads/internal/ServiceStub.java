/*
 * Server-side stub for ServiceInterface2, together with the matching asInterface converter.
 * asInterface returns the local object when the binder's local interface implements
 * ServiceInterface2, and a ServiceInterface2Proxy otherwise. dispatchTransact handles only code 1:
 * it converts the incoming callback binder to a ServiceCallback in the same way and passes it,
 * with a string read from the request, to registerCallback.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuse.NPStringFog;

public abstract class ServiceStub extends ProtoBase implements ServiceInterface2
{

    public ServiceStub()
    {
        super(NPStringFog.decode(""));
    }

    public static ServiceInterface2 asInterface(IBinder binder)
    {
        // A null binder yields null rather than a proxy.
        if (binder == null)
        {
            return null;
        }
        IInterface identifierProxy = binder.queryLocalInterface(NPStringFog.decode(""));
        if ((identifierProxy instanceof ServiceInterface2))
        {
            return (ServiceInterface2) identifierProxy;
        }
        return new ServiceInterface2Proxy(binder);
    }

    @Override
    public final boolean dispatchTransact(
        int code,
        Parcel data,
        Parcel reply,
        int flags)
    {
        switch (code)
        {
            case 1:
                IBinder callbackBinder = data.readStrongBinder();
                ServiceCallback callback;
                // A null callback binder is passed on as a null callback.
                if (callbackBinder == null)
                {
                    callback = null;
                }
                else
                {
                    IInterface localInterface = callbackBinder.queryLocalInterface(NPStringFog.decode(""));
                    callback = localInterface instanceof ServiceCallback
                        ? (ServiceCallback) localInterface
                        : new ServiceCallbackProxy(callbackBinder);
                }
                registerCallback(callback, data.readString());
                reply.writeNoException();
                return true;
            // Any other code returns false, leaving the transaction unhandled by this method.
            default:
                return false;
        }
    }
}
