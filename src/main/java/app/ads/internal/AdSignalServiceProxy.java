/*
 * Client-side Binder proxy for the signal service. fetchSignals writes a wrapped object, a config
 * parcelable and a version code into a parcel and sends it as transaction code 2 through the base
 * class. It then turns the binder in the reply into an AdSignalsResult, or returns null when the
 * reply holds no binder.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

/**
 * Binder proxy for the signal service.
 */
public final class AdSignalServiceProxy extends ProxyBase
        implements AdSignalService {
    public AdSignalServiceProxy(IBinder iBinder) {
        super(iBinder,
                NPStringFog.decode(""));
    }

    @Override
    public final AdSignalsResult fetchSignals(final ObjectWrapper wrapper,
                                              final AdConfigParcelable config,
                                              final int versionCode) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, wrapper);
        ParcelUtils.writeStrongInterface(parcel, config);
        parcel.writeInt(versionCode);

        // A binder in the same process returns its local interface, which is used directly when it
        // is an AdSignalsResult; any other binder is wrapped in a new AdSignalsResultProxy. The
        // reply parcel is recycled only after the binder has been read from it.
        Parcel re = sendTransaction(2, parcel);
        IBinder binder = re.readStrongBinder();
        final AdSignalsResult result;
        if (binder == null) {
            result = null;
        } else {
            IInterface local = binder.queryLocalInterface(NPStringFog.decode(""));
            result = local instanceof AdSignalsResult ?
                    (AdSignalsResult) local : new AdSignalsResultProxy(binder);
        }
        re.recycle();

        return result;
    }
}
