package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import d.i.b.e.h.a;

/** Client side of an AdCallbackInterface in another process: each event with the adapter that sent it. */
public final class AdCallbackProxy2 extends ProxyBase implements AdCallbackInterface {
    public AdCallbackProxy2(IBinder binder) {
        super(binder, "");
    }

    @Override
    public void onInitialized(a adapter) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        transactAndRecycle(1, data);
    }

    @Override
    public void onLoadFailed(a adapter, int errorCode) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        data.writeInt(errorCode);
        transactAndRecycle(2, data);
    }

    @Override
    public void onLoaded(a adapter) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        transactAndRecycle(3, data);
    }

    @Override
    public void onOpened(a adapter) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        transactAndRecycle(4, data);
    }

    @Override
    public void onStarted(a adapter) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        transactAndRecycle(5, data);
    }

    @Override
    public void onClosed(a adapter) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        transactAndRecycle(6, data);
    }

    @Override
    public void onKeywordReceived(a adapter, ParcelableKeyword keyword) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        ParcelUtils.writeParcelable(data, keyword);
        transactAndRecycle(7, data);
    }

    @Override
    public void onLeftApplication(a adapter) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        transactAndRecycle(8, data);
    }

    @Override
    public void onInitializationFailed(a adapter, int errorCode) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        data.writeInt(errorCode);
        transactAndRecycle(9, data);
    }

    @Override
    public void onCompleted(a adapter) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        transactAndRecycle(10, data);
    }

    @Override
    public void onMetadataChanged(a adapter) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, adapter);
        transactAndRecycle(11, data);
    }
}
