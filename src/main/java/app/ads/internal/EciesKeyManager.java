package app.ads.internal;

import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

public final class EciesKeyManager extends KeyManagerBase
{
    public EciesKeyManager()
    {
        super(ProtoConfigMessage.class, new EncryptedKeyFactory(CipherPrimitive.class));
    }

    @Override
    public final String getKeyType()
    {
        return NPStringFog.decode("");
    }

    @Override
    public final OutputPrefix getOutputPrefix()
    {
        return OutputPrefix.STANDARD;
    }

    @Override
    public final MessageBase2 parseKey(ByteString byteString)
        throws InvalidProtocolBufferException
    {
        return ProtoConfigMessage.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final void validateKey(MessageBase2 protoKey)
        throws GeneralSecurityException
    {
        ProtoConfigMessage someProtoKey = (ProtoConfigMessage) protoKey;
        KeyValidation.checkVersion(someProtoKey.getFlags(), 0);
        KeyValidation.checkKeySize(someProtoKey.getPayload().size());
    }

    @Override
    public final KeyCreator<KeyFormatMessage, ProtoConfigMessage> keyFactory()
    {
        return new EciesKeyCreator(this, KeyFormatMessage.class);
    }
}
