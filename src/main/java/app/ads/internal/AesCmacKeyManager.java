/*
 * Key manager that parses serialized key-format messages, validates them and builds new key
 * messages from them. toProto copies the format's inner message as the key size and fills the key
 * value with bytes from NonceGenerator, called with the format's state. validateKey checks that
 * state before checking the inner message.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

public final class AesCmacKeyManager extends KeyManagerBase<KeyMessage> {
    public final KeyValidator keyFormat;

    public AesCmacKeyManager(KeyValidator validator, Class clazz) {
        super(clazz);
        this.keyFormat = validator;
    }

    @Override
    public final KeyMessage parseKey(ByteString byteString) {
        return ProtoConfigMessage3.parseFrom(byteString, ExtensionRegistryLite.getGlobalInstance());
    }

    @Override
    public final Object toProto(KeyMessage keyMessage) {
        ProtoConfigMessage3 cast = (ProtoConfigMessage3) keyMessage;
        RequestProtoBuilder requestProto = RequestProto.newBuilder();
        requestProto.setVersion(0);
        requestProto.setKeySize(cast.getInnerMessage());
        // NonceGenerator.generate receives getState(), the same value validateKey requires to be
        // at least 16.
        requestProto.setKeyValue(ByteString.copyFrom(NonceGenerator.generate(cast.getState())));
        return (RequestProto) requestProto.build();
    }

    @Override
    public final void validateKey(KeyMessage keyMessage) throws GeneralSecurityException {
        ProtoConfigMessage3 cast = (ProtoConfigMessage3) keyMessage;
        // States 0 through 15 are rejected. A state of 16 passes, and control moves on to
        // KeyValidator.validateKeySize.
        if (cast.getState() < 16) {
            throw new GeneralSecurityException(NPStringFog.decode(""));
        }
        KeyValidator.validateKeySize(cast.getInnerMessage());
    }
}
