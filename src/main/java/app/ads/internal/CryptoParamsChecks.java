/*
 * Checks key format parameters and maps enum values to integer ids or algorithm names, throwing
 * GeneralSecurityException or NoSuchAlgorithmException for values it rejects. validateParams runs
 * its checks in a fixed order: the primary encoding through encodingId and EncodingChecks, the
 * primary hash through hashAlgorithm, the prefix mode against UNSPECIFIED, and then the secondary
 * template. The first check that fails decides which exception is thrown.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import obfuse.NPStringFog;

public final class CryptoParamsChecks {
  public static void validateParams(KeyFormatParams params) throws GeneralSecurityException {
    EncodingChecks.check(encodingId(params
        .getPrimaryParams().getEncoding()));
    hashAlgorithm(params
        .getPrimaryParams().getHashType());
    if (params
        .getPrefixMode() == PrefixMode.UNSPECIFIED) {
      throw new GeneralSecurityException(NPStringFog.decode(""));
    }
    TemplateChecks.validate(params
        .getSecondaryParams().getTemplate());
  }

  /**
   * The switch is on ordinal, not on constant identity, so reordering HashType changes which
   * values are accepted. Ordinals 1, 3 and 4 return a name, and every other ordinal, 0 included,
   * throws.
   */
  public static String hashAlgorithm(HashType hashType) throws NoSuchAlgorithmException {
    PrefixMode prefixMode =
        PrefixMode.UNSPECIFIED;
    ParamEncoding encoding =
        ParamEncoding.UNSPECIFIED;
    HashType firstHashType =
        HashType.UNSPECIFIED;
    int ordinal = hashType.ordinal();
    if (ordinal == 1) {
      return NPStringFog.decode("");
    }
    if (ordinal == 3) {
      return NPStringFog.decode("");
    }
    if (ordinal != 4) {
      String valueOf = String.valueOf(hashType);
      throw new NoSuchAlgorithmException(new StringBuilder(valueOf.length() + 27).append(NPStringFog.decode("")).append(valueOf).toString());
    }
    return NPStringFog.decode("");
  }

  public static int encodingId(ParamEncoding encoding) throws GeneralSecurityException {
    PrefixMode prefixMode =
        PrefixMode.UNSPECIFIED;
    ParamEncoding firstEncoding =
        ParamEncoding.UNSPECIFIED;
    HashType hashType =
        HashType.UNSPECIFIED;
    // Ordinals 1 to 3 map to the same integer and any other ordinal throws. For example, an
    // encoding at ordinal 2 returns 2 and one at ordinal 0 throws.
    int ordinal = encoding.ordinal();
    if (ordinal == 1) {
      return 1;
    }
    if (ordinal == 2) {
      return 2;
    }
    if (ordinal == 3) {
      return 3;
    }
    String valueOf = String.valueOf(encoding);
    throw new GeneralSecurityException(new StringBuilder(valueOf.length() + 20).append(NPStringFog.decode("")).append(valueOf).toString());
  }

  public static int prefixId(PrefixMode prefixMode) throws GeneralSecurityException {
    PrefixMode firstPrefixMode =
        PrefixMode.UNSPECIFIED;
    ParamEncoding encoding =
        ParamEncoding.UNSPECIFIED;
    HashType hashType =
        HashType.UNSPECIFIED;
    // Uses the same ordinal scheme as encodingId: 1, 2 and 3 pass through unchanged and anything
    // else throws.
    int ordinal = prefixMode.ordinal();
    if (ordinal == 1) {
      return 1;
    }
    if (ordinal == 2) {
      return 2;
    }
    if (ordinal == 3) {
      return 3;
    }
    String valueOf = String.valueOf(prefixMode);
    throw new GeneralSecurityException(new StringBuilder(valueOf.length() + 22).append(NPStringFog.decode("")).append(valueOf).toString());
  }
}
