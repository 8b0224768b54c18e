package app.ads.internal;

import java.security.InvalidAlgorithmParameterException;

/**
 * Key factory for creating {@link AesGcmCipher} instances from {@link ProtoConfigMessage}.
 */
public final class EncryptedKeyFactory extends KeyFactoryBase {

  public EncryptedKeyFactory(Class keyType) {
    super(keyType);
  }

  @Override
  public final Object createKey(Object key) throws InvalidAlgorithmParameterException {
    ProtoConfigMessage config = (ProtoConfigMessage) key;
    return new AesGcmCipher(config.getPayload().toByteArray());
  }  
}
