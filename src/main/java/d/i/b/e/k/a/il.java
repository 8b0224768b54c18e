package d.i.b.e.k.a;

import android.os.IInterface;

/** A Binder interface that an adapter's listener takes (its proxy sends none of it). */
public interface il extends IInterface {
}
