/*
 * Binder client proxy for a remote service whose interface descriptor is passed to ProxyBase. Each
 * getter sends transaction code 1, 2 or 3 with a parcel from obtainData, reads one value from the
 * reply and recycles the reply before returning.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class ServiceProxy extends ProxyBase implements AdResponseInfo {
    public ServiceProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final String getIdentifier() {
        Parcel reply = transact(1, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getLabel() {
        Parcel reply = transact(2, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List<ServiceItem> getItems() {
        Parcel reply = transact(3, obtainData());
        // The list is built before the reply is recycled, so it stays valid; the reply must hold
        // ServiceItem entries written for its CREATOR.
        ArrayList<ServiceItem> createTypedArrayList = reply.createTypedArrayList(ServiceItem.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
