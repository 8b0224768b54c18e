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

/** The key managers' primitives (AES-EAX, AES-SIV): encryption, decryption and refusals; their keys. */
public class AdCryptoTest {
    private static byte[] hex(String hex) {
        byte[] bytes = new BigInteger("10" + hex, 16).toByteArray();
        return Arrays.copyOfRange(bytes, 1, bytes.length);
    }

    /** The AES key manager's primitive: what it encrypts decrypts back; a changed ciphertext, tag or associated data is refused. */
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

    /** RFC 5297's first example: the synthetic IV and ciphertext come out as published, and decrypt back. */
    @Test
    public void sivKnownAnswer() throws Exception {
        AesSivCipher siv = new AesSivCipher(hex("fffefdfcfbfaf9f8f7f6f5f4f3f2f1f0f0f1f2f3f4f5f6f7f8f9fafbfcfdfeff"));
        byte[] aad = hex("101112131415161718191a1b1c1d1e1f2021222324252627");
        byte[] expected = hex("85632d07c6e8f37f950acd320a2ecc9340c02b9690c4dc04daef7f6afe5c");
        assertArrayEquals(expected, siv.encryptDeterministically(hex("112233445566778899aabbccddee"), aad));
        assertArrayEquals(hex("112233445566778899aabbccddee"), siv.decryptDeterministically(expected, aad));
    }

    /**
     * A 64-byte key made the way the key factory makes one, stored and read back (also from inside a larger buffer),
     * gives a deterministic cipher; a key of a later version is refused.
     */
    @Test
    public void key64ManagerKeysAndPrimitive() throws Exception {
        Key64Manager manager = new Key64Manager();
        SpecMessage key = SpecMessage.newBuilder().setKeyValue(ByteString.copyFrom(NonceGenerator.generate(64))).setVersion(0).build();
        assertEquals(key, manager.parseKey(ByteString.copyFrom(key.toByteArray())));
        LegacyKey cipher = manager.getPrimitive(key, LegacyKey.class);
        byte[] plaintext = "click signals".getBytes(StandardCharsets.UTF_8);
        byte[] ciphertext = cipher.encryptDeterministically(plaintext, new byte[0]);
        assertArrayEquals(ciphertext, cipher.encryptDeterministically(plaintext, new byte[0]));
        assertArrayEquals(plaintext, cipher.decryptDeterministically(ciphertext, new byte[0]));
        ciphertext[ciphertext.length - 1] ^= 1;
        try {
            cipher.decryptDeterministically(ciphertext, new byte[0]);
            fail();
        } catch (AEADBadTagException expected) {
        }
        try {
            manager.getPrimitive(SpecMessage.newBuilder().setKeyValue(ByteString.copyFrom(new byte[32])).build(), LegacyKey.class);
            fail();
        } catch (GeneralSecurityException expected) {
        }
        SpecMessage later = SpecMessage.newBuilder().setKeyValue(key.getPayload()).setVersion(1).build();
        try {
            manager.getPrimitive(later, LegacyKey.class);
            fail();
        } catch (GeneralSecurityException expected) {
        }
        byte[] stored = key.toByteArray();
        byte[] framed = new byte[stored.length + 3];
        System.arraycopy(stored, 0, framed, 3, stored.length);
        assertEquals(key, SpecMessage.newBuilder().mergeFromBytes(framed, 3, stored.length, ExtensionRegistryLite.getEmptyRegistry()).build());
    }
}
