package app.ads.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import obfuse.NPStringFog;

public abstract class AbstractAeadCipher implements Encrypter {

    /**
     * Keystream generator used to XOR-encrypt the plaintext.
     */
    public final ChaCha20Base keystream;

    /**
     * Keystream generator used to derive the Poly1305 one-time key.
     */
    public final ChaCha20Base polyKeystream;

    /**
     * Creates the two {@link ChaCha20Base} that will be used for encryption and
     * authentication.
     *
     * @param key the key
     * @throws InvalidKeyException if the key is rejected by {@link #createCipher}
     */
    public AbstractAeadCipher(byte[] key) throws InvalidKeyException {
        keystream = createCipher(key, 1);
        polyKeystream = createCipher(key, 0);
    }
    
    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {

        // Check that nonce, ciphertext and the 16-byte tag will fit in a single array.
        if (plaintext.length > Integer.MAX_VALUE - keystream.getNonceSize() - 16) {
            throw new GeneralSecurityException(NPStringFog.decode(""));
        }

        // Copy nonce and payload into single array (in-place encryption),
        // so they can both be easily passed to Poly1305 to calculate the tag.
        ByteBuffer ciphertextAndNonce =
                ByteBuffer.allocate(plaintext.length + keystream.getNonceSize() + 16);

        // Encrypt payload.
        if (ciphertextAndNonce.remaining() < plaintext.length + keystream.getNonceSize() + 16) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
        final int nonceStart = ciphertextAndNonce.position();
        keystream.xorInto(ciphertextAndNonce, plaintext); // Note that ciphertextAndNonce.position() moves.
        ((Buffer) ciphertextAndNonce).position(nonceStart);

        // Extract the nonce written at the start of the buffer.
        byte[] nonce = new byte[keystream.getNonceSize()];
        ciphertextAndNonce.get(nonce);

        // Shorten message so the 16 bytes reserved for the tag are excluded.
        ((Buffer) ciphertextAndNonce).limit(ciphertextAndNonce.limit() - 16);

        // The first 32 bytes of the keystream will be used as the one-time key in Poly1305.
        ByteBuffer firstBlockOfKeystream = polyKeystream.keystreamBlock(nonce, 0);
        byte[] polyKey = new byte[32];
        firstBlockOfKeystream.get(polyKey);

        // Construct and authenticate Poly1305 input; both parts are padded to a multiple of 16.
        int aadRemainder = aad.length & 0xf;
        int aadPaddedLength = aadRemainder == 0 ? aad.length : aad.length + 16 - aadRemainder;
        int ciphertextLength = ciphertextAndNonce.remaining();
        int ciphertextRemainder = ciphertextLength % 16;
        int ciphertextWithNoncePaddedLength =
                ciphertextRemainder == 0 ? ciphertextLength : ciphertextLength + 16 - ciphertextRemainder;
        final ByteBuffer polyInput = ByteBuffer.allocate(ciphertextWithNoncePaddedLength + aadPaddedLength + 16)
                .order(ByteOrder.LITTLE_ENDIAN);
        polyInput.put(aad);
        ((Buffer) polyInput).position(aadPaddedLength); // implicit zero padding
        polyInput.put(ciphertextAndNonce);
        ((Buffer) polyInput).position(aadPaddedLength + ciphertextWithNoncePaddedLength); // implicit zero padding
        polyInput.putLong(aad.length);
        polyInput.putLong(ciphertextLength);
        byte[] tag = PolyUtil.polyMac(polyKey, polyInput.array());

        // Append tag to result array.
        ((Buffer) ciphertextAndNonce).limit(ciphertextAndNonce.limit() + 16);
        ciphertextAndNonce.put(tag);
        return ciphertextAndNonce.array();
    }

    public abstract ChaCha20Base createCipher(byte[] key, int counter)
            throws InvalidKeyException;
}
