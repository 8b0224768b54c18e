/*
 * Server-side binder stub that maps each incoming transaction code to one of the abstract
 * RemoteCallback methods and writes the outcome into the reply parcel. Codes 1 and 2 return a
 * string, codes 3 to 5 return nothing, and any other code makes dispatchTransact return false.
 */
package app.ads.internal;

import android.os.Parcel;

import obfuse.NPStringFog;

import app.wrapper.ObjectWrapper;

public abstract class BinderStub2 extends ProtoBase implements RemoteCallback
{
    public BinderStub2()
    {
        super(NPStringFog.decode(""));
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
    {
        // Only codes 1 and 2 leave the switch, so the tail after it serves just the two string
        // results, writing the no-exception header before the string in the order a caller reads
        // them back.
        String result;
        switch (code)
        {
            case 1:
                result = getBaseUrl(); break;
            case 2:
                result = getContent();
                break;
            case 3:
                // The request carries a strong binder, which is wrapped as an ObjectWrapper before
                // it is handed to onRendered.
                onRendered(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 4:
                recordClick();
                reply.writeNoException();
                return true;
            case 5:
                recordImpression();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
        reply.writeNoException();
        reply.writeString(result);
        return true;
    }
}
