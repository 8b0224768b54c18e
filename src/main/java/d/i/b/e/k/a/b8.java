package d.i.b.e.k.a;

import android.os.IBinder;

/** The proxy of {@link d8} over a remote Binder. */
public final class b8 extends lq2 implements d8 {
    public b8(IBinder binder) {
        super(binder, "");
    }
}
