package d.i.b.e.k.a;

import android.os.IInterface;

/** The Binder interface of a mediated native ad's mapper ({@link eg}). */
public interface kf extends IInterface {
}
