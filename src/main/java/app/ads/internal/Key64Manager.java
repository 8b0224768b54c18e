/*
 * Key manager whose keys are SpecMessage protos, emitted with a RAW output prefix. parseKey reads
 * the bytes with an empty extension registry. validateKey checks getFlags against version 0 and
 * accepts only a payload of exactly 64 bytes. New keys come from the KeyFormatValidator that
 * getKeyFactory builds around this manager.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import obfuse.NPStringFog;

public final class Key64Manager extends KeyManagerBase<MessageLite> {

  public Key64Manager() {
    super(SpecMessage.class, new AesSivFactory(LegacyKey.class));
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
    KeyValidators.validateVersion(key.getFlags(), 0);
    // A 32-byte payload, for example, fails here, and its size is placed between two fixed strings
    // in the InvalidKeyException message.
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
  public final KeyFactoryBase<KeyFormatMessage, SpecMessage> getKeyFactory() {
    return new KeyFormatValidator(this, KeyFormatMessage.class);
  }
}
