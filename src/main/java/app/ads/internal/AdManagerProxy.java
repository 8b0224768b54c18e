/*
 * Client-side binder proxy that turns each ad-manager factory call into one IPC transaction and
 * returns an interface for the binder the remote side sends back. Every method follows the same
 * sequence: obtain a data parcel, write the arguments in a fixed order, send it under a
 * method-specific transaction code, read one strong binder from the reply, recycle the reply and
 * convert the binder. Conversion goes either through a stub's asInterface or is done inline. The
 * inline form returns null for a null binder, the local object when the binder lives in this
 * process, and a new proxy otherwise. The argument order must match what the receiving side reads.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

public final class AdManagerProxy extends ProxyBase implements AdManagerApi {
    public AdManagerProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final BannerAdManager2 createBannerAdManager(ObjectWrapper objectWrapper, String str, AdConfigParcelable adConfigParcelable, int i) {
        // Arguments are written in the exact order the remote handler reads them: wrapper, string,
        // config, then the trailing int. Reordering or dropping one would misalign every later
        // read.
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        data.writeString(str);
        ParcelUtils.writeInterface(data, adConfigParcelable);
        // The last field is a fixed constant, not a caller-supplied value.
        data.writeInt(210890000);
        // Transaction code 12 selects the banner factory on the remote side. Every method in this
        // class uses a different code, so a method copied without changing its code would call the
        // wrong remote factory.
        Parcel reply = transactAndRead(12, data);
        BannerAdManager2 manager = BannerAdManagerStub.asInterface(reply.readStrongBinder());
        // The binder is read before recycling, because a recycled parcel goes back to the pool and
        // must not be read again.
        reply.recycle();
        return manager;
    }

    @Override
    public final AdServiceInterface createInterstitialAdManager(ObjectWrapper objectWrapper, int i) {
        AdServiceInterface adServiceInterface;
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        data.writeInt(210890000);
        Parcel reply = transactAndRead(9, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply means the remote side produced no object, and null is passed
        // on instead of being wrapped.
        if (readStrongBinder == null) {
            adServiceInterface = null;
        } else {
            // queryLocalInterface returns the implementation itself when the service runs in this
            // process, so in-process calls skip marshalling. A cross-process binder yields null
            // here and falls to the proxy branch.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(NPStringFog.decode(""));
            if (queryLocalInterface instanceof AdServiceInterface) {
                adServiceInterface = (AdServiceInterface) queryLocalInterface;
            } else {
                adServiceInterface = new ServiceProxy3(readStrongBinder);
            }
        }
        reply.recycle();
        return adServiceInterface;
    }

    @Override
    public final AdSignalsResult createNativeAdBuilder(ObjectWrapper objectWrapper, AdConfigParcelable adConfigParcelable, int i) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        ParcelUtils.writeInterface(data, adConfigParcelable);
        data.writeInt(210890000);
        Parcel reply = transactAndRead(14, data);
        AdSignalsResult result = ServiceStub2.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Writes the size parcelable by value rather than as an interface, then the string, with no
     * config object, under code 10.
     */
    @Override
    public final AdServiceClient createRewardedAdManager(ObjectWrapper objectWrapper, AdSizeParcel adSizeParcel, String str, int i) {
        AdServiceClient adServiceClient;
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        ParcelUtils.writeParcelable(data, adSizeParcel);
        data.writeString(str);
        data.writeInt(210890000);
        Parcel reply = transactAndRead(10, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adServiceClient = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(NPStringFog.decode(""));
            if (queryLocalInterface instanceof AdServiceClient) {
                adServiceClient = (AdServiceClient) queryLocalInterface;
            } else {
                adServiceClient = new RewardedAdManagerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return adServiceClient;
    }

    /**
     * Unlike the other factories, this one writes only the wrapper, with no trailing constant, so
     * its remote handler expects a one-field parcel under code 8.
     */
    @Override
    public final AppOpenAdManager createAppOpenAdManager(ObjectWrapper objectWrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        Parcel reply = transactAndRead(8, data);
        AppOpenAdManager manager = ListenerStub2.asInterface(reply.readStrongBinder());
        reply.recycle();
        return manager;
    }

    @Override
    public final AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper objectWrapper, AdConfigParcelable adConfigParcelable, int i) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        ParcelUtils.writeInterface(data, adConfigParcelable);
        data.writeInt(210890000);
        Parcel reply = transactAndRead(15, data);
        AdLoaderBuilder builder = AdLoaderBuilderStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return builder;
    }

    /**
     * Uses the same argument layout and result conversion as createRewardedAdManagerForLoad; only
     * the transaction code differs, 1 here against 2 there.
     */
    @Override
    public final AdServiceClient createRewardedVideoAdManager(ObjectWrapper objectWrapper, AdSizeParcel adSizeParcel, String str, AdConfigParcelable adConfigParcelable, int i) {
        AdServiceClient adServiceClient;
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        ParcelUtils.writeParcelable(data, adSizeParcel);
        data.writeString(str);
        ParcelUtils.writeInterface(data, adConfigParcelable);
        data.writeInt(210890000);
        Parcel reply = transactAndRead(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adServiceClient = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(NPStringFog.decode(""));
            if (queryLocalInterface instanceof AdServiceClient) {
                adServiceClient = (AdServiceClient) queryLocalInterface;
            } else {
                adServiceClient = new RewardedAdManagerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return adServiceClient;
    }

    /**
     * Uses the banner factory's layout (wrapper, string, config, constant) but is sent under code
     * 3, and a remote binder is wrapped inline in an AdLoaderProxy.
     */
    @Override
    public final AdLoader4 createAdLoader(ObjectWrapper objectWrapper, String str, AdConfigParcelable adConfigParcelable, int i) {
        AdLoader4 adLoader4;
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        data.writeString(str);
        ParcelUtils.writeInterface(data, adConfigParcelable);
        data.writeInt(210890000);
        Parcel reply = transactAndRead(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adLoader4 = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(NPStringFog.decode(""));
            if (queryLocalInterface instanceof AdLoader4) {
                adLoader4 = (AdLoader4) queryLocalInterface;
            } else {
                adLoader4 = new AdLoaderProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return adLoader4;
    }

    @Override
    public final AdServiceClient createRewardedAdManagerForLoad(ObjectWrapper objectWrapper, AdSizeParcel adSizeParcel, String str, AdConfigParcelable adConfigParcelable, int i) {
        AdServiceClient adServiceClient;
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        ParcelUtils.writeParcelable(data, adSizeParcel);
        data.writeString(str);
        ParcelUtils.writeInterface(data, adConfigParcelable);
        data.writeInt(210890000);
        Parcel reply = transactAndRead(2, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adServiceClient = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(NPStringFog.decode(""));
            if (queryLocalInterface instanceof AdServiceClient) {
                adServiceClient = (AdServiceClient) queryLocalInterface;
            } else {
                adServiceClient = new RewardedAdManagerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return adServiceClient;
    }
}
