package app.config.flags;

import java.util.Objects;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class LazyValue<T> implements Supplier<T> {
    @NullableDecl
    public T value;

    public volatile boolean initialized;

    public volatile Supplier<T> delegate;

    public LazyValue(Supplier<T> supplier) {
        Objects.requireNonNull(supplier);
        this.delegate = supplier;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        // once computed, the delegate is gone and the value is shown instead
        if (obj == null) {
            String valueOf = String.valueOf(this.value);
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append(NPStringFog.decode("")).append(valueOf).append(NPStringFog.decode(""));
            obj = sb.toString();
        }
        String valueOf2 = String.valueOf(obj);
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
        sb2.append(NPStringFog.decode("")).append(valueOf2).append(NPStringFog.decode(""));
        return sb2.toString();
    }

    @Override // app.config.flags.Supplier
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }
}
