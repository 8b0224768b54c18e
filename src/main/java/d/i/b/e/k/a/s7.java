package d.i.b.e.k.a;

import android.os.IBinder;
import android.os.Parcel;

/** The proxy of {@link u7}: its one call (code 1) hands the callback's Binder. */
public final class s7 extends lq2 implements u7 {
    public s7(IBinder binder) {
        super(binder, "");
    }

    @Override
    public void r7(d8 callback) {
        Parcel data = r0();
        nq2.f(data, callback);
        g2(1, data);
    }
}
