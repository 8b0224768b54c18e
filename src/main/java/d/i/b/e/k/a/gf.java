package d.i.b.e.k.a;

import android.os.IInterface;

/** The Binder interface of a mediated ad's mapper that the wrappers here never give. */
public interface gf extends IInterface {
}
