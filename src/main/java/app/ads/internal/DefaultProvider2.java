/*
 * Hands out a shared instance from DefaultValueHolder and supplies DefaultValueConstants.DEFAULT,
 * checked non-null, as its value.
 */
package app.ads.internal;

import app.availability.common.Preconditions;

public final class DefaultProvider2 implements DefaultValueInterface {
    public static DefaultProvider2 getInstance() {
        return DefaultValueHolder.getInstance();
    }

    @Override
    public final Object getValue() {
        DefaultValueConstants value = DefaultValueConstants.DEFAULT;
        Preconditions.checkNotNull(value);
        return value;
    }
}
