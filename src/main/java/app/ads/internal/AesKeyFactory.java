package app.ads.internal;

import app.config.flags.ByteString;
import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

public final class AesKeyFactory extends KeyFactoryBase {
  public final AesKeyManager keyManager;

  /**
   * Constructs a new AES key factory with the given key manager and key format class.
   *
   * @param keyMgr The key manager that owns this factory.
   * @param keyFormatClass The protocol buffer class of the key format.
   */
  public AesKeyFactory(final AesKeyManager keyMgr, final Class keyFormatClass) {
    super(keyFormatClass);
    this.keyManager = keyMgr;
  }

  /**
   * Validates the AES key format.
   *
   * <p>This method checks the key size and requires an IV size of 12 or 16.
   *
   * @param message The AES key format specification to validate.
   * @throws GeneralSecurityException If any parameter is invalid.
   */
  @Override
  public final void validateKeyFormat(final MessageLite message) throws GeneralSecurityException {
    AesKeyFormat format = (AesKeyFormat) message;
    KeyValidators.validateKeySize(format.getKeySize());

    // The IV size must be 12 or 16.
    if (format.getParams().getIvSize() != 12 && format.getParams().getIvSize() != 16) {
      throw new GeneralSecurityException(NPStringFog.decode(""));
    }
  }

  /**
   * Parses a byte string into an AesKeyFormat message.
   *
   * @param serialized The serialized byte string representing the AesKeyFormat.
   * @return An AesKeyFormat object parsed from the input byte string.
   */
  @Override
  public final MessageLite parseKeyFormat(final ByteString serialized) {
    return AesKeyFormat.parseFrom(serialized, ExtensionRegistryLite.getEmptyRegistry());
  }

  /**
   * Generates a new AES key based on the provided AesKeyFormat.
   *
   * <p>The key holds random bytes of the format's key size, the format's parameters and version 0.
   *
   * @param message The input AES key format specification.
   * @return A new AesKey with the specified key size and parameters.
   */
  @Override
  public final Object createKey(final MessageLite message) {
    AesKeyFormat format = (AesKeyFormat) message;
    AesKeyBuilder builder = AesKey.newBuilder();
    // Sample random key bytes
    builder.setKeyValue(ByteString.copyFrom(NonceGenerator.generate(format.getKeySize())));
    // Copy AES parameters
    builder.setParams(format.getParams());
    builder.setVersion(0); // Set initial key version
    return (AesKey) builder.build();
  }
}
