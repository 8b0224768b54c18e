/*
 * Client-side binder proxy for AdOverlayListener. Each getter sends a request with nothing written
 * to it under its own transaction code (1 icon, 2 URI, 3 ratio, 4 version, 5 status), reads a
 * single value from the reply and then recycles the reply.
 */
package app.ads.internal;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import obfuse.NPStringFog;

import app.wrapper.ObjectWrapper;

public final class ServiceProxy2 extends ProxyBase implements AdOverlayListener
{

    public ServiceProxy2(IBinder impl)
    {
        super(impl, NPStringFog.decode(""));
    }

    @Override
    public final int getVersion() throws RemoteException
    {
        Parcel reply = transactAndRead(4, obtainData());
        int res = reply.readInt();
        // The value must be read before the reply is recycled, because a parcel cannot be used
        // after recycle.
        reply.recycle();
        return res;
    }

    @Override
    public final int getStatus() throws RemoteException
    {
        Parcel reply = transactAndRead(5, obtainData());
        int res = reply.readInt();
        reply.recycle();
        return res;
    }

    @Override
    public final double getRatio() throws RemoteException
    {
        Parcel reply = transactAndRead(3, obtainData());
        double res = reply.readDouble();
        reply.recycle();
        return res;
    }

    @Override
    public final ObjectWrapper getIcon() throws RemoteException
    {
        Parcel reply = transactAndRead(1, obtainData());
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final Uri getUri() throws RemoteException
    {
        Parcel reply = transactAndRead(2, obtainData());
        Uri result = ParcelUtils.readTypedObject(reply, Uri.CREATOR);
        reply.recycle();
        return result;
    }
}
