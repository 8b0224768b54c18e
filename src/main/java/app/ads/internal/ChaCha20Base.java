/*
 * Implements a ChaCha20-style stream cipher over 32-byte keys. Subclasses decide the layout of the
 * 16-word block state and the nonce length. encrypt sizes an output buffer, and xorInto writes a
 * freshly generated nonce followed by the input XORed with keystream. keystreamBlock makes each
 * 64-byte keystream block: it builds the state through createBlockState, runs chachaRounds (made
 * of quarterRound calls) on a copy, adds the original back and writes the result little-endian.
 * The key words and starting counter are fixed per instance, and block k of a call uses counter +
 * k.
 */
package app.ads.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import obfuse.NPStringFog;

public abstract class ChaCha20Base implements StreamCipher {
    public static final int[] emptyWords = bytesToInts(new byte[]{});
    public final int counter;
    public int[] key;

    /**
     * Rejects any key that is not exactly 32 bytes, which bytesToInts turns into 8 little-endian
     * words.
     */
    public ChaCha20Base(byte[] key, int counter) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException(NPStringFog.decode(""));
        }
        this.key = bytesToInts(key);
        this.counter = counter;
    }

    /**
     * Copies the constant words into the front of state, then 8 nonce words straight after them,
     * so state needs room for emptyWords.length + 8 words and nonce must hold at least 8.
     */
    public static void initState(int[] state, int[] nonce) {
        System.arraycopy(emptyWords, 0, state, 0, emptyWords.length);
        System.arraycopy(nonce, 0, state, emptyWords.length, 8);
    }

    // Ten double rounds: four column rounds followed by four diagonal rounds.
    public static void chachaRounds(int[] arrayOfInt) {
        for (int i = 0; i < 10; i++) {
            quarterRound(arrayOfInt, 0, 4, 8, 12);
            quarterRound(arrayOfInt, 1, 5, 9, 13);
            quarterRound(arrayOfInt, 2, 6, 10, 14);
            quarterRound(arrayOfInt, 3, 7, 11, 15);
            quarterRound(arrayOfInt, 0, 5, 10, 15);
            quarterRound(arrayOfInt, 1, 6, 11, 12);
            quarterRound(arrayOfInt, 2, 7, 8, 13);
            quarterRound(arrayOfInt, 3, 4, 9, 14);
        }
    }

    public static void quarterRound(int[] arrayOfInt, int x, int y, int z, int w) {
        arrayOfInt[x] += arrayOfInt[y];
        arrayOfInt[w] ^= arrayOfInt[x];
        // An unsigned shift by -16 uses only the low five bits of the distance, which is 16, so
        // this is a left rotation by 16; the same holds for the 12, 8 and 7 rotations below.
        arrayOfInt[w] = ((arrayOfInt[w] << 16) | (arrayOfInt[w] >>> -16));
        arrayOfInt[z] += arrayOfInt[w];
        arrayOfInt[y] ^= arrayOfInt[z];
        arrayOfInt[y] = ((arrayOfInt[y] << 12) | (arrayOfInt[y] >>> -12));
        arrayOfInt[x] += arrayOfInt[y];
        arrayOfInt[w] ^= arrayOfInt[x];
        arrayOfInt[w] = ((arrayOfInt[w] << 8) | (arrayOfInt[w] >>> -8));
        arrayOfInt[z] += arrayOfInt[w];
        arrayOfInt[y] ^= arrayOfInt[z];
        arrayOfInt[y] = ((arrayOfInt[y] << 7) | (arrayOfInt[y] >>> -7));
    }

    public static int[] bytesToInts(byte[] input) {
        // The int view reads little-endian words and covers only whole 4-byte groups, so a 10-byte
        // input yields 2 words and its last 2 bytes are ignored.
        IntBuffer localIntBuffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] arrayOfInt = new int[localIntBuffer.remaining()];
        localIntBuffer.get(arrayOfInt);
        return arrayOfInt;
    }

    public abstract int[] createBlockState(int[] paramArrayOfInt, int paramInt);

    public abstract int getNonceSize();

    @Override
    public final byte[] encrypt(byte[] paramArrayOfByte) throws GeneralSecurityException {
        // Keeps length plus nonce size from overflowing int in the allocation below; if
        // getNonceSize returned 12, the largest accepted input would be 2147483635 bytes.
        if (paramArrayOfByte.length > 2147483647 - getNonceSize()) {
            throw new GeneralSecurityException(NPStringFog.decode(""));
        }
        // The buffer is exactly nonce plus input long, so the returned array is the nonce followed
        // by the ciphertext with no spare bytes.
        ByteBuffer localByteBuffer = ByteBuffer.allocate(paramArrayOfByte.length + getNonceSize());
        xorInto(localByteBuffer, paramArrayOfByte);
        return localByteBuffer.array();
    }

    // Writes a fresh nonce, then the input XORed with the keystream, one 64-byte block at a time.
    public final void xorInto(ByteBuffer paramByteBuffer, byte[] paramArrayOfByte) {
        // One block per full 64 bytes plus one more for the tail: 130 bytes gives 3 blocks (64,
        // 64, then 130 % 64 = 2 bytes), and 128 bytes gives 3 blocks whose last XORs 0 bytes.
        int i = paramArrayOfByte.length / 64 + 1;
        // Ensures the destination can hold both the nonce and the whole input from its current
        // position.
        if (paramByteBuffer.remaining() - getNonceSize() < paramArrayOfByte.length) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
        // A new nonce is drawn on every call and written first, so a reader must take it from the
        // front of the output to rebuild the same keystream.
        byte[] ret = NonceGenerator.generate(getNonceSize());
        paramByteBuffer.put(ret);
        Object localObject = ByteBuffer.wrap(paramArrayOfByte);
        int n = ((ByteBuffer) localObject).remaining();
        ByteBuffer keystreamBlock;
        for (int i4 = 0; i4 < i; i4++) {
            // Each block in a call gets its own counter value, counter + i4, so the blocks differ
            // even though they share the nonce.
            keystreamBlock = keystreamBlock(ret, this.counter + i4);
            if (i4 == i - 1) {
                BufferXor.xorBlock(paramByteBuffer, (ByteBuffer) localObject, keystreamBlock, n % 64);
            } else {
                BufferXor.xorBlock(paramByteBuffer, (ByteBuffer) localObject, keystreamBlock, 64);
            }
        }
    }

    public final ByteBuffer keystreamBlock(byte[] nonce, int counter) {
        int[] nonceInts = bytesToInts(nonce);
        int[] blockState = createBlockState(nonceInts, counter);
        // The rounds work on a copy because the untouched state must still be added back
        // afterwards.
        int[] arrayOfInt = blockState.clone();
        chachaRounds(arrayOfInt);
        // Add the initial state to the permuted one.
        for (int i = 0; i < 16; i++) {
            blockState[i] += arrayOfInt[i];
        }
        ByteBuffer localByteBuffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // Writing through an int view fills all 64 bytes little-endian without moving the buffer's
        // own position, so the caller gets it ready to read from byte 0.
        localByteBuffer.asIntBuffer().put(blockState, 0, 16);
        return localByteBuffer;
    }
}
