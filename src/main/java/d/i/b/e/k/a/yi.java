package d.i.b.e.k.a;

import android.os.IBinder;

/** The proxy of {@link aj} over a remote Binder. */
public final class yi extends lq2 implements aj {
    public yi(IBinder binder) {
        super(binder, "");
    }
}
