/*
 * Client-side Binder proxy that packs ad load, show, status and lifecycle calls into Parcels and
 * sends them across the IBinder given at construction. Each load method writes two strings, the
 * request parcel and three binders (the wrapped object, a load callback and an AdCallback),
 * sometimes followed by one trailing parcelable. It then sends the parcel with transactOneway and
 * returns without reading a reply. The query methods send with transactForResult, read one value
 * from the reply parcel and recycle it. The integer sent with each parcel selects the remote
 * method, so codes and write order must match the receiving side exactly.
 */
package app.ads.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class AdServiceProxy5 extends ProxyBase implements AdapterResult {

    public AdServiceProxy5(IBinder iBinder) {
        // Hands the binder and a fixed descriptor string to ProxyBase; this class adds no fields
        // of its own.
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void loadInterstitial(String str, String str2, AdRequestParcel adRequestParcel, ObjectWrapper objectWrapper, FullScreenAdLoadCallback loadCallback, AdCallback adCallback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, loadCallback);
        ParcelUtils.writeStrongBinder(obtainParcel, adCallback);
        // Code 16. loadBannerAd writes exactly the same layout but sends code 20, so only the code
        // tells the remote side which format is meant.
        transactOneway(16, obtainParcel);
    }

    @Override
    public final void loadAdWithCallback(String str, String str2, AdRequestParcel adRequestParcel, ObjectWrapper objectWrapper, NativeAdLoadCallback loadCallback, AdCallback adCallback, AdRequestOptions adRequestOptions) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, loadCallback);
        ParcelUtils.writeStrongBinder(obtainParcel, adCallback);
        ParcelUtils.writeParcelable(obtainParcel, adRequestOptions);
        // Code 22 is the only load call whose trailing parcelable is AdRequestOptions; it is
        // written after the three binders, so the reader must consume it last.
        transactOneway(22, obtainParcel);
    }

    @Override
    public final void loadRewardedAd(String str, String str2, AdRequestParcel adRequestParcel, ObjectWrapper objectWrapper, RewardedAdLoadCallback loadCallback, AdCallback adCallback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, loadCallback);
        ParcelUtils.writeStrongBinder(obtainParcel, adCallback);
        // Code 14, with the same six-field layout as loadInterstitial.
        transactOneway(14, obtainParcel);
    }

    @Override
    public final void loadNativeAd(String str, String str2, AdRequestParcel adRequestParcel, ObjectWrapper objectWrapper, NativeAdLoadCallback loadCallback, AdCallback adCallback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, loadCallback);
        ParcelUtils.writeStrongBinder(obtainParcel, adCallback);
        // Code 18, again the six-field layout, with a NativeAdLoadCallback as the load binder.
        transactOneway(18, obtainParcel);
    }

    @Override
    public final void loadRewardedInterstitial(String str, String str2, AdRequestParcel adRequestParcel, ObjectWrapper objectWrapper, CallbackListener loadCallback, AdCallback adCallback, AdSizeParcel adSizeParcel) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, loadCallback);
        ParcelUtils.writeStrongBinder(obtainParcel, adCallback);
        ParcelUtils.writeParcelable(obtainParcel, adSizeParcel);
        // Code 13. loadAppOpenAd shares this seven-field layout ending in AdSizeParcel and differs
        // only in sending code 21.
        transactOneway(13, obtainParcel);
    }

    @Override
    public final void loadBannerAd(String str, String str2, AdRequestParcel adRequestParcel, ObjectWrapper objectWrapper, FullScreenAdLoadCallback loadCallback, AdCallback adCallback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, loadCallback);
        ParcelUtils.writeStrongBinder(obtainParcel, adCallback);
        transactOneway(20, obtainParcel);
    }

    @Override
    public final void loadAppOpenAd(String str, String str2, AdRequestParcel adRequestParcel, ObjectWrapper objectWrapper, CallbackListener loadCallback, AdCallback adCallback, AdSizeParcel adSizeParcel) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        ParcelUtils.writeParcelable(obtainParcel, adRequestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, loadCallback);
        ParcelUtils.writeStrongBinder(obtainParcel, adCallback);
        ParcelUtils.writeParcelable(obtainParcel, adSizeParcel);
        transactOneway(21, obtainParcel);
    }

    @Override
    public final IntTriple getVideoController() {
        // Sends an empty request with code 2 and reads an IntTriple through its CREATOR.
        // getMediationInfo does the same with code 3, so swapping the codes would silently swap
        // the results.
        Parcel transactForResult = transactForResult(2, obtainParcel());
        IntTriple result = ParcelUtils.readParcelable(transactForResult, IntTriple.CREATOR);
        // The reply is recycled only after the value has been read out of it.
        transactForResult.recycle();
        return result;
    }

    @Override
    public final void showAd(ObjectWrapper objectWrapper, String str, Bundle bundle, Bundle bundle2, AdSizeParcel adSizeParcel, ShowAdCallback showCallback) {
        // Show uses a different order from the loads: the wrapped object first, then the string,
        // two bundles, the size parcel and finally the show callback, sent one-way with code 1.
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeParcelable(obtainParcel, bundle2);
        ParcelUtils.writeParcelable(obtainParcel, adSizeParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, showCallback);
        transactOneway(1, obtainParcel);
    }

    @Override
    public final boolean isLoaded(ObjectWrapper objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        // isLoaded (code 17) and isReady (code 15) send identical parcels holding only the wrapped
        // object, and each reads back one boolean.
        Parcel transactForResult = transactForResult(17, obtainParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final IntTriple getMediationInfo() {
        Parcel transactForResult = transactForResult(3, obtainParcel());
        IntTriple result = ParcelUtils.readParcelable(transactForResult, IntTriple.CREATOR);
        transactForResult.recycle();
        return result;
    }

    @Override
    public final AdAdapter getAdapterInfo() {
        Parcel transactForResult = transactForResult(5, obtainParcel());
        // The binder is read and converted with BinderAdapterFactory.asInterface while the reply
        // is still valid, before it is recycled.
        AdAdapter adapter = BinderAdapterFactory.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return adapter;
    }

    @Override
    public final void destroy(String str) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        // Code 19 carries only the string and expects no reply.
        transactOneway(19, obtainParcel);
    }

    @Override
    public final boolean isReady(ObjectWrapper objectWrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        Parcel transactForResult = transactForResult(15, obtainParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }
}
