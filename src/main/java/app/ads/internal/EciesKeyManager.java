/*
 * Key manager whose keys are ProtoConfigMessage protos. It parses serialized keys with an empty
 * extension registry, checks their version and payload size, and hands key creation to
 * EciesKeyCreator. The EncryptedKeyFactory given to the base targets the Encrypter class, and
 * outputs use the STANDARD prefix.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

public final class EciesKeyManager extends KeyManagerBase<MessageBase2>
{
    public EciesKeyManager()
    {
        super(ProtoConfigMessage.class, new EncryptedKeyFactory(Encrypter.class));
    }

    @Override
    public final String getKeyType()
    {
        return NPStringFog.decode("");
    }

    @Override
    public final StatusCode getOutputPrefix()
    {
        return StatusCode.STANDARD;
    }

    @Override
    public final MessageBase2 parseKey(ByteString byteString)
        throws ProtoParseException
    {
        return ProtoConfigMessage.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final void validateKey(MessageBase2 protoKey)
        throws GeneralSecurityException
    {
        ProtoConfigMessage someProtoKey = (ProtoConfigMessage) protoKey;
        // A key is rejected if getFlags fails the version check against 0, or if its payload size
        // fails the key-size check.
        KeyValidators.validateVersion(someProtoKey.getFlags(), 0);
        KeyValidators.validateKeySize(someProtoKey.getPayload().size());
    }

    @Override
    public final KeyCreator<KeyFormatMessage, ProtoConfigMessage> keyFactory()
    {
        return new EciesKeyCreator(this, KeyFormatMessage.class);
    }
}
