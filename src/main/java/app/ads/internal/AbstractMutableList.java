package app.ads.internal;

import java.util.AbstractList;
import java.util.Collection;

/** Base of the repeated-field lists: every change first checks that the list is not frozen. */
public abstract class AbstractMutableList<E> extends AbstractList<E> implements ProtoList<E> {
    private boolean modifiable = true;

    @Override
    public final boolean isModifiable() {
        return modifiable;
    }

    @Override
    public final void makeImmutable() {
        modifiable = false;
    }

    public final void ensureMutable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> values) {
        ensureMutable();
        return super.addAll(values);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
