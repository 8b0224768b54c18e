package app.ads.internal;

import java.security.GeneralSecurityException;

/** Makes the {@link AesSivCipher} of a {@link Key64Manager} key. */
public final class AesSivFactory extends PrimitiveFactory {
    public AesSivFactory(Class<?> primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Object createPrimitive(Object key) throws GeneralSecurityException {
        return new AesSivCipher(((SpecMessage) key).getPayload().toByteArray());
    }
}
