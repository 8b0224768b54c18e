package d.i.b.e.k.a;

import android.os.IInterface;

/** The Binder interface of the callback that {@link u7} takes (its proxy is {@link b8}). */
public interface d8 extends IInterface {
}
