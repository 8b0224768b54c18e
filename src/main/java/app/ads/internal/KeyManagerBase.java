package app.ads.internal;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import app.config.flags.ByteString;

/**
 * A key manager: the type of its keys ({@link #keyClass}), parsing and checking a key, the factory of new keys and the
 * factories of the primitives a key stands for. Subclasses override one name of each step; the others lead to it.
 */
public abstract class KeyManagerBase<K> {
    public final Class<?> keyClass;
    private final Map<Class<?>, KeyFactoryBase<?, ?>> primitiveFactories = new HashMap<>();

    public KeyManagerBase(Class<?> keyClass, KeyFactoryBase<?, ?>... primitiveFactories) {
        this.keyClass = keyClass;
        for (KeyFactoryBase<?, ?> factory : primitiveFactories) {
            this.primitiveFactories.put(factory.typeClass, factory);
        }
    }

    public String getKeyType() {
        return getTypeUrl();
    }

    /** The type URL of the keys; the managers' own are hidden strings. */
    public String getTypeUrl() {
        return keyClass.getName();
    }

    public Enum<?> getMaterialType() {
        return getOutputPrefixType();
    }

    public Enum<?> getOutputPrefixType() {
        return getOutputPrefix();
    }

    public Enum<?> getOutputPrefix() {
        return StatusCode.SYMMETRIC_MATERIAL;
    }

    public K parseKey(ByteString serialized) throws GeneralSecurityException {
        return createKey(serialized);
    }

    /** Parses a key of class {@link #keyClass}. */
    @SuppressWarnings("unchecked")
    public K createKey(ByteString serialized) {
        return (K) ProtoMessageBase.parseFrom(ProtoMessageBase.defaultInstanceFor(keyClass), serialized,
                ExtensionRegistryLite.getEmptyRegistry());
    }

    public abstract void validateKey(K key) throws GeneralSecurityException;

    /** The key in the form it is stored. */
    public Object toProto(K key) throws GeneralSecurityException {
        return key;
    }

    public KeyFactoryBase<?, ?> keyFactory() {
        return getKeyFactory();
    }

    public KeyFactoryBase<?, ?> getKeyFactory() {
        throw new UnsupportedOperationException(getClass().getName() + " makes no new keys");
    }

    /** The primitive of class {@code primitiveClass} for a checked key. */
    public final <P> P getPrimitive(K key, Class<P> primitiveClass) throws GeneralSecurityException {
        KeyFactoryBase<?, ?> factory = primitiveFactories.get(primitiveClass);
        if (factory == null) {
            throw new IllegalArgumentException(getClass().getName() + " makes no " + primitiveClass.getName());
        }
        validateKey(key);
        return primitiveClass.cast(factory.createKey((Object) key));
    }
}
