/*
 * Receives incoming binder transactions for a remote ad action and routes each transaction code to
 * an abstract getter or setter that a subclass supplies. Getters write the no-exception header and
 * then the value. Setters read a binder from the incoming parcel, turn it into an interface and
 * pass it on. Unknown codes return false, so the caller can treat the transaction as not handled
 * here.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public abstract class ActionStub extends ProtoBase implements RemoteAction {
  public ActionStub() {
    super(NPStringFog.decode(""));
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply,
      int flags) {
    // Codes 2, 5 and 6 each reply with one float, 4 and 7 with a strong interface, and 8 with a
    // boolean. Codes 3 and 9 consume a binder and reply with only the header.
    switch (code) {
      case 2 : {
        float value = getPrimaryValue();
        reply.writeNoException();
        reply.writeFloat(value);
        return true;
      }
      case 3 : {
        setWrappedObject(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      }
      case 4 : {
        IInterface wrapped = getWrappedObject();
        reply.writeNoException();
        ParcelUtils.writeStrongInterface(reply, wrapped);
        return true;
      }
      case 5 : {
        float value = getSecondaryValue();
        reply.writeNoException();
        reply.writeFloat(value);
        return true;
      }
      case 6 : {
        float value = getTertiaryValue();
        reply.writeNoException();
        reply.writeFloat(value);
        return true;
      }
      case 7 : {
        IInterface remote = getRemoteInterface();
        reply.writeNoException();
        ParcelUtils.writeStrongInterface(reply, remote);
        return true;
      }
      case 8 : {
        boolean available = hasContent();
        reply.writeNoException();
        ParcelUtils.writeBoolean(reply, available);
        return true;
      }
      case 9 : {
        AdServiceProxy3 proxy;
        // A null binder becomes a null proxy. A local implementation in the same process is used
        // directly, and only a binder from elsewhere is wrapped in a new AdServiceProxy3.
        IBinder readStrongBinder = data.readStrongBinder();
        if (readStrongBinder == null) {
          proxy = null;
        } else {
          IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(NPStringFog.decode(""));
          if (queryLocalInterface instanceof AdServiceProxy3) {
            proxy = (AdServiceProxy3) queryLocalInterface;
          }
          else {
            proxy = new AdServiceProxy3(readStrongBinder);
          }
        }
        setServiceProxy(proxy);
        reply.writeNoException();
        return true;
      }
      default :
        return false;
    }
  }
}
