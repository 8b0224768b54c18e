package app.config.flags;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Present<T> extends Optional<T> {
    public final T value;

    public Present(T t) {
        this.value = t;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final boolean equals(@NullableDecl Object object) {
        if (object instanceof Present) {
            return this.value.equals(((Present) object).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 13);
        stringBuilder.append(NPStringFog.decode(""));
        stringBuilder.append(valueOf);
        stringBuilder.append(NPStringFog.decode(""));
        return stringBuilder.toString();
    }
}
