/*
 * Binder proxy that writes a list of AdItem objects into a parcel and sends it as transaction code
 * 1.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import obfuse.NPStringFog;

public final class ListenerProxy extends ProxyBase implements ItemWriter {
    public ListenerProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void writeItems(List<AdItem> list) {
        Parcel parcel = obtainParcel();
        // writeTypedList writes -1 for a null list and otherwise writes the count followed by each
        // item's Parcelable form.
        parcel.writeTypedList(list);
        transact(1, parcel);
    }
}
