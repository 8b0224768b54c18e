package d.i.b.e.k.a;

import app.ads.internal.AbstractMutableList;

/** Obfuscated name of {@link AbstractMutableList}: {@code d} checks that the list may change, {@code u} freezes it. */
public abstract class yf2<E> extends AbstractMutableList<E> {
    protected final void d() {
        ensureMutable();
    }

    public final void u() {
        makeImmutable();
    }
}
