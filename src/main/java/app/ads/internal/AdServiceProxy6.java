/*
 * Client-side Binder proxy that turns each AdServiceInterface2 call into a parcel transaction on
 * the IBinder given to the constructor. Every method obtains a parcel through obtainParcel, writes
 * its arguments in a fixed order, and sends it under a method-specific integer code that the
 * remote side uses to pick the handler. Methods that return a value go through transactWithReply,
 * read the reply parcel and recycle it. The other methods pass their parcel to transactOneway and
 * get nothing back. Binders that come back in a reply are resolved to an in-process object where
 * one exists, and are otherwise wrapped in a proxy class.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import obfuse.NPStringFog;

import app.wrapper.ObjectWrapper;

public final class AdServiceProxy6 extends ProxyBase implements AdServiceInterface2 {
    public AdServiceProxy6(IBinder iBinder) {
        // The binder given here is the remote endpoint that each transact call in this class
        // targets.
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void setRequestInfo(AdRequestParcel adConfig, String string) {
        Parcel parcel = this.obtainParcel();
        // Arguments are written in the exact order the receiving side reads them, so swapping the
        // typed object and the string would make the remote end misparse the data.
        ParcelUtils.writeTypedObject(parcel, adConfig);
        parcel.writeString(string);
        this.transactOneway(11, parcel);
    }

    @Override
    public final IntTriple getIntTriple() {
        // transactWithReply hands back the reply parcel, which this method then owns and has to
        // recycle.
        Parcel parcel = this.transactWithReply(34, this.obtainParcel());
        // No arguments go out; the IntTriple is built from the reply parcel through its CREATOR.
        IntTriple requestInfo = ParcelUtils.readTypedObject(parcel, IntTriple.CREATOR);
        // Recycling must come after the read, because a recycled parcel can be handed out again
        // and its contents overwritten.
        parcel.recycle();
        return requestInfo;
    }

    @Override
    public final void pause(ObjectWrapper contextWrapper) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        this.transactOneway(21, parcel);
    }

    @Override
    public final void resume(ObjectWrapper contextWrapper) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        // resume sends the same single-wrapper layout as pause and attachView; the remote side
        // tells them apart only by transaction code.
        this.transactOneway(37, parcel);
    }

    @Override
    public final RemoteAdsProxy getAdsProxy() {
        Parcel parcel = this.transactWithReply(15, this.obtainParcel());
        IBinder iBinder = parcel.readStrongBinder();
        RemoteAdsProxy adScreenRef;
        // A null binder in the reply means the service returned no object, so null is returned
        // without building a proxy.
        if (iBinder == null) {
            adScreenRef = null;
        } else {
            // queryLocalInterface gives the in-process implementation when the binder belongs to
            // this process; otherwise the raw binder is wrapped in a new RemoteAdsProxy so calls
            // go through Binder.
            IInterface localInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
            adScreenRef = localInterface instanceof RemoteAdsProxy
                    ? (RemoteAdsProxy) localInterface
                    : new RemoteAdsProxy(iBinder);
        }
        // The reply is recycled only after the binder has been read from it.
        parcel.recycle();
        return adScreenRef;
    }

    @Override
    public final void loadAd(ObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String string, AdCallback contentController) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        ParcelUtils.writeTypedObject(parcel, adRequestParcel);
        parcel.writeString(string);
        ParcelUtils.writeStrongInterface(parcel, contentController);
        this.transactOneway(32, parcel);
    }

    @Override
    public final void loadAdWithKey(ObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String string, String string2, AdCallback mediationConfig) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        ParcelUtils.writeTypedObject(parcel, adRequestParcel);
        parcel.writeString(string);
        // This is the same layout as loadAd with a second string inserted before the callback,
        // sent under a different code.
        parcel.writeString(string2);
        ParcelUtils.writeStrongInterface(parcel, mediationConfig);
        this.transactOneway(7, parcel);
    }

    @Override
    public final IntTriple getLastIntTriple() {
        // This has the same wire shape as getIntTriple under a different code, so both read an
        // IntTriple from the reply.
        Parcel parcel = this.transactWithReply(33, this.obtainParcel());
        IntTriple requestInfo = ParcelUtils.readTypedObject(parcel, IntTriple.CREATOR);
        parcel.recycle();
        return requestInfo;
    }

    @Override
    public final AdErrorListener getErrorListener() {
        Parcel parcel = this.transactWithReply(27, this.obtainParcel());
        IBinder iBinder = parcel.readStrongBinder();
        AdErrorListener errorInfoRef7;
        if (iBinder == null) {
            errorInfoRef7 = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
            // The fallback wrapper here is RemoteAdInfoProxy, which must be assignable to
            // AdErrorListener for this assignment to compile.
            errorInfoRef7 = localInterface instanceof AdErrorListener
                    ? (AdErrorListener) localInterface
                    : new RemoteAdInfoProxy(iBinder);
        }
        parcel.recycle();
        return errorInfoRef7;
    }

    @Override
    public final void setCallbackWithNames(ObjectWrapper contextWrapper, AdCallbackInterface mediationCallback, List<String> list) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        ParcelUtils.writeStrongInterface(parcel, mediationCallback);
        // writeStringList writes the size before the elements and uses -1 for a null list, so the
        // receiver can tell null from empty.
        parcel.writeStringList(list);
        this.transactOneway(23, parcel);
    }

    @Override
    public final AdAdapter getAdapter() {
        Parcel parcel = this.transactWithReply(26, this.obtainParcel());
        // Unlike the other binder getters, this one leaves the null check and local-interface
        // lookup to BinderAdapterFactory.asInterface.
        AdAdapter adsClientProxy8 = BinderAdapterFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return adsClientProxy8;
    }

    @Override
    public final void attachView(ObjectWrapper contextWrapper) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        this.transactOneway(30, parcel);
    }

    @Override
    public final void initialize(ObjectWrapper contextWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String string, String string2, AdCallback contentController) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        ParcelUtils.writeTypedObject(parcel, adSizeParcel);
        ParcelUtils.writeTypedObject(parcel, adRequestParcel);
        parcel.writeString(string);
        parcel.writeString(string2);
        ParcelUtils.writeStrongInterface(parcel, contentController);
        this.transactOneway(6, parcel);
    }

    @Override
    public final boolean isLoading() {
        Parcel parcel = this.transactWithReply(22, this.obtainParcel());
        // The boolean comes from the reply parcel and has to be read before the parcel is
        // recycled; isAdReady follows the same shape.
        boolean bl = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return bl;
    }

    @Override
    public final AdDisplayListener getDisplayListener() {
        Parcel parcel = this.transactWithReply(36, this.obtainParcel());
        IBinder iBinder = parcel.readStrongBinder();
        AdDisplayListener errorInfoRef6;
        if (iBinder == null) {
            errorInfoRef6 = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
            // As in getErrorListener, the remote fallback is a differently named class,
            // AdInfoProxy2, which is assignable to AdDisplayListener.
            errorInfoRef6 = localInterface instanceof AdDisplayListener
                    ? (AdDisplayListener) localInterface
                    : new AdInfoProxy2(iBinder);
        }
        parcel.recycle();
        return errorInfoRef6;
    }

    @Override
    public final void initializeInline(ObjectWrapper contextWrapper, AdSizeParcel adSizeParcel, AdRequestParcel adRequestParcel, String string, String string2, AdCallback contentController) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        ParcelUtils.writeTypedObject(parcel, adSizeParcel);
        ParcelUtils.writeTypedObject(parcel, adRequestParcel);
        parcel.writeString(string);
        parcel.writeString(string2);
        ParcelUtils.writeStrongInterface(parcel, contentController);
        // The layout is the same as initialize; only the transaction code tells the remote side
        // which of the two was called.
        this.transactOneway(35, parcel);
    }

    @Override
    public final RemoteProxyClient getProxyClient() {
        Parcel parcel = this.transactWithReply(16, this.obtainParcel());
        IBinder iBinder = parcel.readStrongBinder();
        RemoteProxyClient adsClientProxy7;
        if (iBinder == null) {
            adsClientProxy7 = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
            adsClientProxy7 = localInterface instanceof RemoteProxyClient
                    ? (RemoteProxyClient) localInterface
                    : new RemoteProxyClient(iBinder);
        }
        parcel.recycle();
        return adsClientProxy7;
    }

    @Override
    public final ObjectWrapper getWrappedContext() {
        Parcel parcel = this.transactWithReply(2, this.obtainParcel());
        // This converts the returned binder back into an ObjectWrapper, the same type the other
        // methods send as their first argument.
        ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return contextWrapper;
    }

    @Override
    public final void preloadAd(ObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String string, AdCallback contentController) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        ParcelUtils.writeTypedObject(parcel, adRequestParcel);
        parcel.writeString(string);
        ParcelUtils.writeStrongInterface(parcel, contentController);
        this.transactOneway(28, parcel);
    }

    @Override
    public final void start() {
        // start, stop, refresh, destroy and release write no arguments; the transaction code alone
        // selects the action.
        this.transactOneway(5, this.obtainParcel());
    }

    @Override
    public final void stop() {
        this.transactOneway(9, this.obtainParcel());
    }

    @Override
    public final void setMetadata(ObjectWrapper contextWrapper, AdMetadata mediationConfig, List<AdapterStatusParcel> list) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        ParcelUtils.writeStrongInterface(parcel, mediationConfig);
        // writeTypedList writes the element count first and then each AdapterStatusParcel through
        // its own Parcelable logic, with -1 marking a null list.
        parcel.writeTypedList(list);
        this.transactOneway(31, parcel);
    }

    @Override
    public final void refresh() {
        this.transactOneway(12, this.obtainParcel());
    }

    @Override
    public final void loadAdWithOptions(ObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String string, String string2, AdCallback mediationConfig, AdRequestOptions mediationConfig2, List<String> list) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        ParcelUtils.writeTypedObject(parcel, adRequestParcel);
        parcel.writeString(string);
        parcel.writeString(string2);
        ParcelUtils.writeStrongInterface(parcel, mediationConfig);
        // The options object and the name list are appended after the loadAdWithKey layout, so the
        // leading five fields keep their order.
        ParcelUtils.writeTypedObject(parcel, mediationConfig2);
        parcel.writeStringList(list);
        this.transactOneway(14, parcel);
    }

    @Override
    public final void setImmersiveMode(boolean bl) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeBoolean(parcel, bl);
        this.transactOneway(25, parcel);
    }

    @Override
    public final void destroy() {
        this.transactOneway(4, this.obtainParcel());
    }

    @Override
    public final void initializeWithCallback(ObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String string, AdCallbackInterface mediationCallback, String string2) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, contextWrapper);
        ParcelUtils.writeTypedObject(parcel, adRequestParcel);
        parcel.writeString(null);
        ParcelUtils.writeStrongInterface(parcel, mediationCallback);
        parcel.writeString(string2);
        this.transactOneway(10, parcel);
    }

    @Override
    public final void release() {
        this.transactOneway(8, this.obtainParcel());
    }

    @Override
    public final boolean isAdReady() {
        Parcel parcel = this.transactWithReply(13, this.obtainParcel());
        boolean bl = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return bl;
    }
}
