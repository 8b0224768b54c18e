/*
 * Binder proxy that forwards ad info calls to a remote object through ProxyBase, using the
 * interface descriptor passed to super. Each getter sends an empty request parcel with a fixed
 * transaction code, reads one value from the reply, and recycles the reply. Calls that pass
 * ObjectWrapper arguments write them in order and use transact without reading a reply. Each code
 * selects a remote method, so a wrong code invokes a different method than intended.
 */
package app.ads.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

public final class RemoteAdInfoProxy
extends ProxyBase
implements AdErrorListener {
    public RemoteAdInfoProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final Bundle getExtras() {
        // Code 16 returns a Bundle that is rebuilt with Bundle.CREATOR. Each getter must read the
        // same type that the remote side writes for its code.
        Parcel parcel = this.transactForResult(16, this.obtainParcel());
        Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        // The reply is recycled only after its value has been read, because recycling returns the
        // parcel to Android's pool for reuse.
        parcel.recycle();
        return bundle;
    }

    @Override
    public final AdAdapter getAdapter() {
        Parcel parcel = this.transactForResult(11, this.obtainParcel());
        // The reply carries a strong binder, which BinderAdapterFactory.asInterface turns into an
        // AdAdapter.
        AdAdapter adAdapter = BinderAdapterFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return adAdapter;
    }

    @Override
    public final boolean isLoaded() {
        Parcel parcel = this.transactForResult(18, this.obtainParcel());
        boolean bl = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return bl;
    }

    @Override
    public final void setObjectWrapper(ObjectWrapper objectWrapper) {
        // Calls with arguments build the request parcel themselves. They use transact instead of
        // transactForResult, so no reply is read or recycled here.
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeObjectWrapper(parcel, objectWrapper);
        this.transact(20, parcel);
    }

    @Override
    public final void destroy() {
        // Sends code 19 with no arguments.
        this.transact(19, this.obtainParcel());
    }

    @Override
    public final float getCurrentTime() {
        Parcel parcel = this.transactForResult(24, this.obtainParcel());
        float f = parcel.readFloat();
        parcel.recycle();
        return f;
    }

    @Override
    public final float getDuration() {
        Parcel parcel = this.transactForResult(23, this.obtainParcel());
        float f = parcel.readFloat();
        parcel.recycle();
        return f;
    }

    @Override
    public final float getVolume() {
        Parcel parcel = this.transactForResult(25, this.obtainParcel());
        float f = parcel.readFloat();
        parcel.recycle();
        return f;
    }

    @Override
    public final String getId() {
        Parcel parcel = this.transactForResult(2, this.obtainParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final List getList() {
        Parcel parcel = this.transactForResult(3, this.obtainParcel());
        // The list arrives as a raw ArrayList of strings, so getList returns an untyped List.
        ArrayList arrayList = ParcelUtils.readStringList(parcel);
        parcel.recycle();
        return arrayList;
    }

    @Override
    public final String getName() {
        Parcel parcel = this.transactForResult(4, this.obtainParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final double getAspectRatio() {
        Parcel parcel = this.transactForResult(8, this.obtainParcel());
        double d = parcel.readDouble();
        parcel.recycle();
        return d;
    }

    @Override
    public final String getToken() {
        Parcel parcel = this.transactForResult(6, this.obtainParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final String getText() {
        Parcel parcel = this.transactForResult(10, this.obtainParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final ObjectWrapper getObjectWrapper() {
        Parcel parcel = this.transactForResult(13, this.obtainParcel());
        // Codes 13, 14 and 15 each return an ObjectWrapper rebuilt from a strong binder in the
        // reply.
        ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    @Override
    public final AdInfoSource getSource() {
        Parcel parcel = this.transactForResult(12, this.obtainParcel());
        AdInfoSource adInfoSource = AdInfoSourceStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return adInfoSource;
    }

    @Override
    public final boolean isDisplayed() {
        Parcel parcel = this.transactForResult(17, this.obtainParcel());
        boolean bl = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return bl;
    }

    @Override
    public final ObjectWrapper getBoundObject() {
        Parcel parcel = this.transactForResult(15, this.obtainParcel());
        ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    @Override
    public final void initialize(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2, ObjectWrapper objectWrapper3) {
        Parcel parcel = this.obtainParcel();
        // Parcels are read in write order, so the remote side tells the three wrappers apart only
        // by position. Swapping the arguments changes their meaning.
        ParcelUtils.writeObjectWrapper(parcel, objectWrapper);
        ParcelUtils.writeObjectWrapper(parcel, objectWrapper2);
        ParcelUtils.writeObjectWrapper(parcel, objectWrapper3);
        this.transact(21, parcel);
    }

    @Override
    public final void attach(ObjectWrapper objectWrapper) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeObjectWrapper(parcel, objectWrapper);
        // Sends one wrapper under code 22.
        this.transact(22, parcel);
    }

    @Override
    public final AdOverlayListener getOverlayListener() {
        Parcel parcel = this.transactForResult(5, this.obtainParcel());
        AdOverlayListener adOverlayListener = AdOverlayListenerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return adOverlayListener;
    }

    @Override
    public final String getVersion() {
        Parcel parcel = this.transactForResult(7, this.obtainParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final String getPlacement() {
        Parcel parcel = this.transactForResult(9, this.obtainParcel());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final ObjectWrapper getContext() {
        Parcel parcel = this.transactForResult(14, this.obtainParcel());
        ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }
}
