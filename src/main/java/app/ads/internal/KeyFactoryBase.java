package app.ads.internal;

import java.security.GeneralSecurityException;

import app.config.flags.ByteString;

/**
 * A factory of a key manager: either of new keys from a key format (validate, parse, create the format of class
 * {@link #typeClass}), or of primitives from a key ({@link PrimitiveFactory}, {@link #typeClass} the primitive's class).
 * Subclasses override one name of each step; the others lead to it.
 */
public abstract class KeyFactoryBase<F, K> {
    public final Class<?> typeClass;

    public KeyFactoryBase(Class<?> typeClass) {
        this.typeClass = typeClass;
    }

    public void validateKeyFormat(MessageLite format) throws GeneralSecurityException {
        validateFormat(format);
    }

    /** A format without constraints of its own is valid. */
    public void validateFormat(MessageBase2 format) throws GeneralSecurityException {
    }

    public MessageLite parseKeyFormat(ByteString serialized) throws GeneralSecurityException {
        return (MessageLite) parseFormat(serialized);
    }

    /** Parses a key format of class {@link #typeClass}. */
    public MessageBase2 parseFormat(ByteString serialized) throws GeneralSecurityException {
        return ProtoMessageBase.parseFrom(ProtoMessageBase.defaultInstanceFor(typeClass), serialized,
                ExtensionRegistryLite.getEmptyRegistry());
    }

    /** A new key from a format (or a primitive from a key); callers pass an {@code Object}. */
    public Object createKey(Object format) throws GeneralSecurityException {
        return createKey((MessageLite) format);
    }

    public Object createKey(MessageLite format) throws GeneralSecurityException {
        return createKey((MessageBase2) format);
    }

    public Object createKey(MessageBase2 format) throws GeneralSecurityException {
        throw new GeneralSecurityException(getClass().getName() + " makes no keys");
    }
}
