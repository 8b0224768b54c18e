package d.i.b.e.k.a;

import android.os.IInterface;

/** The Binder interface of a mediated ad's video controller, which an adapter hands its listener. */
public interface ml extends IInterface {
}
