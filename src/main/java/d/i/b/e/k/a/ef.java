package d.i.b.e.k.a;

import android.os.IInterface;

/** The Binder interface of a mediated interscroller ad ({@link vf}). */
public interface ef extends IInterface {
}
