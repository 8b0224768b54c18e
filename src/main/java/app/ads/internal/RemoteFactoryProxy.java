/*
 * Wraps a remote IBinder as an AdsInterface whose newFactory marshals its arguments into
 * transaction 1 and turns the returned binder into an AdLoaderBuilder, or null when none comes
 * back.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class RemoteFactoryProxy
        extends ProxyBase
        implements AdsInterface {
    public RemoteFactoryProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final AdLoaderBuilder newFactory(d.i.b.e.h.a paramIObjectWrapper, AdConfigParcelable config, int version) {
        Parcel localParcel1 = createParcel();
        ParcelUtils.writeParcelable(localParcel1, paramIObjectWrapper);
        ParcelUtils.writeParcelable(localParcel1, config);
        // Arguments go out in a fixed order: the wrapper, the config, then the constant 210890000.
        localParcel1.writeInt(210890000);
        Parcel localParcel2 = transactForResult(1, localParcel1);
        IBinder binder = localParcel2.readStrongBinder();
        AdLoaderBuilder localObject = null;
        if (binder == null) {
            localObject = (AdLoaderBuilder) null;
        } else {
            // For a binder in this process, queryLocalInterface returns the local object, which is
            // used directly; otherwise the binder is wrapped in a FactoryProxy.
            IInterface localIInterface = binder.queryLocalInterface(NPStringFog.decode(""));
            if ((localIInterface instanceof AdLoaderBuilder)) {
                localObject = (AdLoaderBuilder) localIInterface;
            } else {
                localObject = new FactoryProxy(binder);
            }
        }
        // The reply parcel is recycled only after the binder has been read from it.
        localParcel2.recycle();
        return (AdLoaderBuilder) localObject;
    }
}
