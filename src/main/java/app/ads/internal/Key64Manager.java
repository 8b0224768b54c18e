package app.ads.internal;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import obfuse.NPStringFog;

public final class Key64Manager extends KeyManagerBase {

  public Key64Manager() {
    super(SpecMessage.class, new KeyFormatValidator(LegacyKey.class));
  }

  @Override
  public final String getKeyType() {
    return NPStringFog.decode("");
  }

  @Override
  public final OutputPrefixType getOutputPrefixType() {
    return OutputPrefixType.RAW;
  }

  @Override
  public final MessageLite parseKey(final ByteString serializedKey) {
    return SpecMessage.parseFrom(serializedKey, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public final void validateKey(final MessageLite message) throws GeneralSecurityException {
    SpecMessage key = (SpecMessage) message;
    ParamsValidator.validateKeyParams(key.getFlags(), 0);
    if (key.getPayload().size() != 64) {
      int size = key.getPayload().size();
      String error = new StringBuilder(61).append(NPStringFog.decode(""))
          .append(size)
          .append(NPStringFog.decode(""))
          .toString();
      throw new InvalidKeyException(error);
    }
  }

  @Override
  public final KeyFactoryBase<SpecKeyFormat, SpecMessage> getKeyFactory() {
    return new SpecKeyFactory(this, SpecKeyFormat.class);
  }
}
