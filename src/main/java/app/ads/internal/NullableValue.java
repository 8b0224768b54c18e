/*
 * Wraps one value, possibly null, behind DefaultValueInterface: of rejects null through
 * Preconditions, while ofNullable maps null to the shared EMPTY instance so every empty result is
 * that same object.
 */
package app.ads.internal;

import app.availability.common.Preconditions;
import obfuse.NPStringFog;

public final class NullableValue<T> implements DefaultValueInterface, ProviderHandle {
    public static final NullableValue<Object> EMPTY = new NullableValue<Object>(null);

    public final T value;

    public NullableValue(T value) {
        this.value = value;
    }

    public static <T> DefaultValueInterface<T> of(T value) {
        Preconditions.checkNotNull(value, NPStringFog.decode(""));
        return new NullableValue<>(value);
    }

    public static <T> DefaultValueInterface<T> ofNullable(T value) {
        return value == null ? EMPTY : new NullableValue<>(value);
    }

    @Override
    public final T getValue() {
        return value;
    }

}
