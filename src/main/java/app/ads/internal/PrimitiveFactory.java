package app.ads.internal;

import java.security.GeneralSecurityException;

/** Makes the primitive of class {@link #typeClass} that a key stands for. */
public abstract class PrimitiveFactory extends KeyFactoryBase<Object, Object> {
    public PrimitiveFactory(Class<?> primitiveClass) {
        super(primitiveClass);
    }

    public abstract Object createPrimitive(Object key) throws GeneralSecurityException;

    @Override
    public final Object createKey(Object key) throws GeneralSecurityException {
        return createPrimitive(key);
    }
}
