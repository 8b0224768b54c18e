package d.i.b.e.k.a;

import android.os.IInterface;

/** A Binder interface that takes one callback ({@link d8}); its stub is {@link t7}, its proxy {@link s7}. */
public interface u7 extends IInterface {
    void r7(d8 callback);
}
