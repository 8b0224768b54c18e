/*
 * Sends add and remove requests for a list of names to a remote StringListener through a binder.
 * Both methods write the same layout, the ResultData interface followed by the string array, and
 * differ only in the code: 6 to add and 5 to remove.
 */
package app.remote.client;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.internal.ParcelUtils;
import app.ads.internal.ProxyBase;

import obfuse.NPStringFog;

public final class ListenerProxy extends ProxyBase implements StringListener {
    public ListenerProxy(IBinder binder) {
        super(binder, NPStringFog.decode(""));
    }

    @Override
    public final void addNames(ResultData data, String[] names) {
        Parcel p = obtainParcel();
        ParcelUtils.writeInterface(p, data);
        p.writeStringArray(names);
        transact(6, p);
    }

    @Override
    public final void removeNames(ResultData data, String[] names) {
        Parcel p = obtainParcel();
        ParcelUtils.writeInterface(p, data);
        p.writeStringArray(names);
        transact(5, p);
    }
}
