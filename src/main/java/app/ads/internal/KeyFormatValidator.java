/*
 * Key factory that parses a KeyFormatMessage from bytes and rejects any format whose key size is
 * not 64. It creates a SpecMessage with version 0, holding the output of NonceGenerator for the
 * requested size.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import java.security.InvalidAlgorithmParameterException;

import obfuse.NPStringFog;

public final class KeyFormatValidator extends KeyFactoryBase {
    public final Key64Manager keyFormatter;

    public KeyFormatValidator(Key64Manager keyFormatter, Class keyClass) {
        super(keyClass);
        this.keyFormatter = keyFormatter;
    }

    @Override
    public final void validateFormat(MessageBase2 messageBase2) throws InvalidAlgorithmParameterException {
        KeyFormatMessage format = (KeyFormatMessage) messageBase2;
        if (format.getKeySize() != 64) {
            // The StringBuilder capacity of 61 is only an initial size; longer messages still
            // build correctly.
            throw new InvalidAlgorithmParameterException(new StringBuilder(61).append(NPStringFog.decode("")).append(format.getKeySize()).append(NPStringFog.decode("")).toString());
        }
    }

    @Override
    public final MessageBase2 parseFormat(ByteString byteString) {
        return KeyFormatMessage.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final Object createKey(MessageBase2 messageBase2) {
        KeyFormatMessage format = (KeyFormatMessage) messageBase2;
        SpecMessageBuilder builder = SpecMessage.newBuilder();
        builder.setKeyValue(ByteString.copyFrom(NonceGenerator.generate(format.getKeySize())));
        // Every key created here is stamped with version 0, whatever the format says.
        builder.setVersion(0);
        return (SpecMessage) builder.build();
    }
}
