package app.ads.internal;

import java.security.GeneralSecurityException;

import app.config.flags.ByteString;

/** Makes the keys of {@link EciesKeyManager} (AES-GCM): random bytes of the format's size, version 0. */
public final class EciesKeyCreator extends KeyCreator<KeyFormatMessage, ProtoConfigMessage> {
    public final EciesKeyManager keyManager;

    public EciesKeyCreator(EciesKeyManager keyManager, Class<?> formatClass) {
        super(formatClass);
        this.keyManager = keyManager;
    }

    @Override
    public void validateKeyFormat(MessageLite format) throws GeneralSecurityException {
        KeyValidators.validateKeySize(((KeyFormatMessage) format).getKeySize());
    }

    @Override
    public Object createKey(MessageLite format) {
        ProtoConfigBuilder builder = ProtoConfigMessage.newBuilder();
        builder.setPayload(ByteString.copyFrom(NonceGenerator.generate(((KeyFormatMessage) format).getKeySize())));
        builder.setFlags(0);
        return builder.build();
    }
}
