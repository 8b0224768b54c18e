/*
 * Binder proxy that queries a remote ad info service. Transaction code 2 replies with one string,
 * and code 3 replies with a list of items.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

@SuppressWarnings({"all"})
public final class AdInfoProxy extends ProxyBase implements AdInfoService {
    public AdInfoProxy(IBinder binder) {
        super(binder,
                NPStringFog.decode(""));
    }

    @Override
    public final String getText() {
        Parcel reply = transact(2, obtainData());
        String text = reply.readString();
        // The value is read out before the reply parcel is recycled back to the pool.
        reply.recycle();
        return text;
    }

    @Override
    public final List<AdInfoItem> getItems() {
        Parcel reply = transact(3, obtainData());
        ArrayList readVal = ParcelUtils.readList(reply);
        reply.recycle();
        return readVal;
    }
}
