/*
 * Receives ad lifecycle callbacks over Binder. asInterface turns an IBinder into an
 * AdCallbackInterface, and dispatchTransaction decodes incoming transactions into calls on the
 * abstract callback methods that subclasses implement. Codes 1 to 11 each read a strong binder as
 * the first argument; codes 2 and 9 then read an int, and code 7 reads a keyword parcelable.
 * Unknown codes return false, so the Binder framework treats them as unhandled.
 */
package app.ads.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import obfuse.NPStringFog;

public abstract class AbstractAdCallbackStub extends ProtoBase implements AdCallbackInterface {

	public AbstractAdCallbackStub() {
		super(NPStringFog.decode(""));
	}

	/**
	 * A null binder gives null. A same-process object that already implements the interface is
	 * returned directly; any other binder is wrapped in a proxy for cross-process calls.
	 */
	public static AdCallbackInterface asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		} else {
			IInterface local = binder.queryLocalInterface(NPStringFog.decode(""));
			return local instanceof AdCallbackInterface ? (AdCallbackInterface) local : new AdCallbackProxy2(binder);
		}
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Arguments are read in the order the sender wrote them, since Parcel reads are positional
		// and reading out of order would misalign every later value.
		switch (code) {
			case 1:
				this.onInitialized(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()));
				break;
			case 2:
				this.onLoadFailed(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()), data.readInt());
				break;
			case 3:
				this.onLoaded(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()));
				break;
			case 4:
				this.onOpened(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()));
				break;
			case 5:
				this.onStarted(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()));
				break;
			case 6:
				this.onClosed(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()));
				break;
			case 7:
				this.onKeywordReceived(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()), ParcelUtils.readParcelable(data, ParcelableKeyword.CREATOR));
				break;
			case 8:
				this.onLeftApplication(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()));
				break;
			case 9:
				this.onInitializationFailed(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()), data.readInt());
				break;
			case 10:
				this.onCompleted(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()));
				break;
			case 11:
				this.onMetadataChanged(d.i.b.e.h.a.a_2.C1(data.readStrongBinder()));
				break;
			case 12:
				// the bundle is read from the parcel but not handed on
				Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
				break;
			default:
				return false;
		}

		// This is reached only for handled codes: the reply records that no exception occurred
		// before true is returned.
		reply.writeNoException();
		return true;
	}
}
