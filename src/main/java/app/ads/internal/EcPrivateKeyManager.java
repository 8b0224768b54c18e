/*
 * Turns a stored ECIES private key proto into a HybridDecrypter. createKey finds the curve from
 * the key's KEM parameters and builds an EC private key from the raw key bytes. It then combines
 * that key with the HKDF salt, the HKDF hash type, the point format and a DemHelper for the AEAD
 * DEM.
 */
package app.ads.internal;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

import obfuse.NPStringFog;

public final class EcPrivateKeyManager extends KeyFactoryBase
{
    public EcPrivateKeyManager(Class keyProto)
    {
        super(keyProto);
    }

    @Override
    public final Object createKey(Object psK)
        throws GeneralSecurityException
    {

        KeyDataProto protoKey = (KeyDataProto) psK;
        EciesParams setKey = protoKey.getPrimaryKey().getParams();
        KemParams ecParams = setKey.getKemParams();
        int curve = CryptoParamsChecks.getFormatVersion(ecParams.getCurveType());

        byte[] bytes = protoKey.getKeyData().toByteArray();

        ECParameterSpec paramSpec = CurveSpecs.getCurveSpec(curve);
        // Signum 1 reads the bytes as an unsigned big-endian number, so a leading byte with its
        // high bit set is not taken as negative. For example, the single byte 0x80 gives 128
        // rather than -128.
        BigInteger integer = new BigInteger(1, bytes);
        ECPrivateKeySpec keySpec = new ECPrivateKeySpec(integer, paramSpec);
        ECPrivateKey privateKey =
            (ECPrivateKey) CryptoEngines.KEY_FACTORY.getInstance(NPStringFog.decode(""))
                .generatePrivate(keySpec);

        DemHelper pool = new DemHelper(setKey.getDemParams().getAeadDem());

        return new HybridDecrypter(privateKey, ecParams.getHkdfSalt().toByteArray(), CryptoParamsChecks.getTypeUrl(
            ecParams.getHkdfHashType()), CryptoParamsChecks.getEncodingVersion(setKey.getPointFormat()), pool);
    }
}
