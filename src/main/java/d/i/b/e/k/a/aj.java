package d.i.b.e.k.a;

import android.os.IInterface;

/** A Binder interface of the ad SDK whose calls no code here makes (its stub is {@link zi}, its proxy {@link yi}). */
public interface aj extends IInterface {
}
