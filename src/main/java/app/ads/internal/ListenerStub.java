/*
 * Binder stub for ListenerInterface. asInterface returns null for a null binder and a local
 * ListenerInterface when the binder holds one; otherwise it wraps the binder in a ListenerProxy.
 * dispatchTransaction handles only code 1 and returns false for any other code.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuse.NPStringFog;

/** This can be subclassed by servers of the ListenerInterface. */
public abstract class ListenerStub extends ProtoBase implements ListenerInterface {
  public ListenerStub() {
    super(NPStringFog.decode(""));
  }

  public static ListenerInterface asInterface(final IBinder obj) {
    if (obj == null) {
      return null;
    }
    final IInterface iInterface = obj.queryLocalInterface(NPStringFog.decode(""));
    if (iInterface instanceof ListenerInterface) {
      return (ListenerInterface) iInterface;
    }
    return new ListenerProxy(obj);
  }

  @Override
  public final boolean dispatchTransaction(
      final int transactionCode, final Parcel inputParcel, final Parcel outputParcel, final int flags) {
    switch (transactionCode) {
      case 1:
        {
          // Reads a typed list of AdItem with its CREATOR and passes it to handleResults before
          // writing the no-exception reply.
          handleResults(inputParcel.createTypedArrayList(AdItem.CREATOR));
          outputParcel.writeNoException();
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
