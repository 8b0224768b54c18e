/*
 * Primitive factory that builds a Signer from an AesKey, using the key bytes and the IV size taken
 * from its params.
 */
package app.ads.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class SignatureKeyFactory extends PrimitiveFactory {

    public SignatureKeyFactory(Class keyClass) {
        super(keyClass);
    }

    @Override
    public final Object createPrimitive(Object obj) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // The argument must be an AesKey; any other type throws ClassCastException before a Signer
        // is made.
        AesKey key = (AesKey) obj;
        return new Signer(key.getKeyValue().toByteArray(), key.getParams().getIvSize());
    }
}
