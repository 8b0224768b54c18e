package d.i.b.e.k.a;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.internal.ProxyBase;

/** Obfuscated name of {@link ProxyBase}: {@code r0} obtains the request, {@code g2} sends it. */
public class lq2 extends ProxyBase {
    protected lq2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    protected final Parcel r0() {
        return obtainData();
    }

    protected final void g2(int code, Parcel data) {
        transactAndRecycle(code, data);
    }
}
