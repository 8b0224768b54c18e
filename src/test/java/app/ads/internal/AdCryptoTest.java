package app.ads.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;

import org.junit.Test;

import app.config.flags.ByteString;

/** The AES key manager's AEAD (AES-EAX): encryption, decryption and refusals. */
public class AdCryptoTest {
    private static byte[] hex(String hex) {
        byte[] bytes = new BigInteger("10" + hex, 16).toByteArray();
        return Arrays.copyOfRange(bytes, 1, bytes.length);
    }

    @Test
    public void encryptThenDecryptAndTamperedCiphertextsRefused() throws Exception {
        AeadPrimitive aead = new Signer(NonceGenerator.generate(32), 16);
        byte[] plaintext = "signals of the ad request, longer than one block".getBytes(StandardCharsets.UTF_8);
        byte[] aad = {1, 2, 3};
        byte[] ciphertext = aead.encrypt(plaintext, aad);
        assertArrayEquals(plaintext, aead.decrypt(ciphertext, aad));
        assertEquals(16 + plaintext.length + 16, ciphertext.length);

        byte[] tampered = ciphertext.clone();
        tampered[20] ^= 1;
        refused(aead, tampered, aad);
        tampered = ciphertext.clone();
        tampered[tampered.length - 1] ^= 1;
        refused(aead, tampered, aad);
        refused(aead, ciphertext, new byte[0]);
    }

    /** A test vector of the EAX mode's authors: decrypting it gives the plaintext, so the CMAC and CTR steps are standard. */
    @Test
    public void knownCiphertextDecrypts() throws Exception {
        Signer aead = new Signer(hex("91945D3F4DCBEE0BF45EF52255F095A4"), 16);
        byte[] ciphertext = hex("BECAF043B0A23D843194BA972C66DEBD" + "19DD" + "5C4C9331049D0BDAB0277408F67967E5");
        assertArrayEquals(hex("F7FB"), aead.decrypt(ciphertext, hex("FA3BFD4806EB53FA")));
    }

    /** The key manager checks a key before it makes its primitive: an AES key without a valid nonce size is refused. */
    @Test
    public void keyManagerRefusesKeyWithoutNonceSize() throws Exception {
        AesKey key = AesKey.newBuilder().setKeyValue(ByteString.copyFrom(NonceGenerator.generate(16))).build();
        try {
            new AesKeyManager().getPrimitive(key, AeadPrimitive.class);
            fail();
        } catch (GeneralSecurityException expected) {
        }
        assertEquals(key, new AesKeyManager().parseKey(ByteString.copyFrom(key.toByteArray())));
    }

    private static void refused(AeadPrimitive aead, byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        try {
            aead.decrypt(ciphertext, aad);
            fail();
        } catch (AEADBadTagException expected) {
        }
    }
}
