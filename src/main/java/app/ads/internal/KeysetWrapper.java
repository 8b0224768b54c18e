/*
 * Adapts a KeyTypeHandler and KeyFactoryHandler pair to KeyManagerContainer. It builds a
 * CombinedKeyManager over both handlers for a primitive class, and reports the two handlers'
 * classes and the registry's supported primitives.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;
import java.util.Set;

import obfuse.NPStringFog;

public final class KeysetWrapper implements KeyManagerContainer
{
    public final KeyTypeHandler registry;
    public final KeyFactoryHandler keyFactory;
    
    public KeysetWrapper(final KeyTypeHandler registry, final KeyFactoryHandler keyFactory) {
        super();
        this.registry = registry;
        this.keyFactory = keyFactory;
    }
    
    @Override
    public final <Q> TypedKeyManager<Q> getPrimitive(final Class<Q> clazz) throws GeneralSecurityException {
        try {
            return new CombinedKeyManager<>(this.registry, this.keyFactory, clazz);
        }
        catch (IllegalArgumentException cause) {
            throw new GeneralSecurityException(NPStringFog.decode(""), cause);
        }
    }
    
    @Override
    public final Class<?> getKeyFactoryClass() {
        return this.keyFactory.getClass();
    }
    
    @Override
    public final Set<Class<?>> getKeyTypes() {
        return this.registry.getSupportedPrimitives();
    }
    
    @Override
    public final TypedKeyManager<?> newPrimitive() {
        // This path uses the registry's own primitive class and catches nothing, so a constructor
        // failure here propagates unchecked.
        return new CombinedKeyManager<>(this.registry, this.keyFactory, this.registry.getPrimitiveClass());
    }
    
    @Override
    public final Class<?> getRegistryClass() {
        return this.registry.getClass();
    }
}
