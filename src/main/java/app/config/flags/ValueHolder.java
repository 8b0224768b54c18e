package app.config.flags;

import java.io.Serializable;
import java.util.Arrays;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ValueHolder<T> implements Serializable, Supplier {
    @NullableDecl
    public final T value;

    public ValueHolder(@NullableDecl T t) {
        this.value = t;
    }

    @Override // app.config.flags.Supplier
    public final T get() {
        return this.value;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj instanceof ValueHolder) {
            ValueHolder valueHolder = (ValueHolder) obj;
            T t = this.value;
            Object t2 = valueHolder.value;
            return t == t2 || (t != null && t.equals(t2));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        StringBuilder sb = new StringBuilder(valueOf.length() + 22);
        sb.append(NPStringFog.decode("")).append(valueOf).append(NPStringFog.decode(""));
        return sb.toString();
    }
}
