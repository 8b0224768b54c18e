package app.ads.internal;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-EAX, the AEAD of the AES key manager ({@link SignatureKeyFactory}): a random nonce of the key's IV size, the
 * AES-CTR ciphertext and a 16-byte tag, the OMAC ({@link AesCmac}) of nonce, associated data and ciphertext.
 */
public final class Signer implements AeadPrimitive {
    private static final int TAG_SIZE = 16;

    private final SecretKeySpec key;
    private final int ivSize;
    private final AesCmac cmac;

    public Signer(byte[] key, int ivSize) throws InvalidAlgorithmParameterException, InvalidKeyException {
        KeyValidators.validateKeySize(key.length);
        if (ivSize != 12 && ivSize != 16) {
            throw new InvalidAlgorithmParameterException("IV size must be 12 or 16 bytes");
        }
        this.key = new SecretKeySpec(key, "AES");
        this.ivSize = ivSize;
        cmac = new AesCmac(key);
    }

    /** CMAC of one block holding {@code tag} followed by {@code data[offset, offset + length)}. */
    private byte[] omac(int tag, byte[] data, int offset, int length) throws GeneralSecurityException {
        byte[] input = new byte[16 + length];
        input[15] = (byte) tag;
        System.arraycopy(data, offset, input, 16, length);
        return cmac.mac(input);
    }

    private byte[] ctr(byte[] counter, byte[] input, int offset, int length) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(counter));
        return cipher.doFinal(input, offset, length);
    }

    private byte[] tag(byte[] n, byte[] associatedData, byte[] ciphertext, int offset, int length) throws GeneralSecurityException {
        return AesCmac.xor(AesCmac.xor(n, omac(1, associatedData, 0, associatedData.length)), omac(2, ciphertext, offset, length));
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] nonce = NonceGenerator.generate(ivSize);
        byte[] n = omac(0, nonce, 0, ivSize);
        byte[] ciphertext = ctr(n, plaintext, 0, plaintext.length);
        byte[] output = Arrays.copyOf(nonce, ivSize + ciphertext.length + TAG_SIZE);
        System.arraycopy(ciphertext, 0, output, ivSize, ciphertext.length);
        System.arraycopy(tag(n, associatedData, ciphertext, 0, ciphertext.length), 0, output, ivSize + ciphertext.length, TAG_SIZE);
        return output;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length - ivSize - TAG_SIZE;
        if (length < 0) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] n = omac(0, ciphertext, 0, ivSize);
        if (!MessageDigest.isEqual(tag(n, associatedData, ciphertext, ivSize, length),
                Arrays.copyOfRange(ciphertext, ivSize + length, ciphertext.length))) {
            throw new AEADBadTagException("tag mismatch");
        }
        return ctr(n, ciphertext, ivSize, length);
    }
}
