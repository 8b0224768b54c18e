/*
 * Converts an IBinder into an AdsInterface: null stays null, an in-process AdsInterface is
 * returned as is, and any other binder is wrapped in a RemoteFactoryProxy.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import obfuse.NPStringFog;

public abstract class RemoteInterfaceStub extends ProtoBase implements AdsInterface {

	public static AdsInterface asInterface(IBinder b) {
		AdsInterface result;
		if (b == null) {
			result = null;
		} else {
			IInterface local = b.queryLocalInterface(NPStringFog.decode(""));
			if (local instanceof AdsInterface) {
				result = (AdsInterface) local;
			} else {
				result = new RemoteFactoryProxy(b);
			}
		}

		return result;
	}

	protected RemoteInterfaceStub() {
		super(null);
	}

}
