/*
 * Seals a ChunkPayload into a serialized SealedPayload and returns it in the form produced by
 * ByteEncoder.encode. When the CHUNKED_SEALING flag is off, the whole payload goes through
 * KeyInitializer.cipher as one block. When it is on, the payload is cut into 255-byte chunks. Each
 * chunk is padded to 256 bytes, run through a twelve-step TransformChain and, given a password, a
 * PasswordCipher. A digest of the whole payload is attached as a checksum. Digests come from a
 * shared MessageDigest that digestBytes reads only after the digestReady latch counts down, with
 * startDigestInit launching the InitTask thread at most once.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import obfuse.NPStringFog;

public final class ChunkedSealer {

    /**
     * Serializes digestBytes so the shared MessageDigest is reset, fed and finished by one thread
     * at a time.
     */
    public static final Object digestLock = new Object();

    /**
     * Guards initialized so that concurrent callers of startDigestInit launch at most one InitTask
     * thread.
     */
    public static final Object initLock = new Object();

    public static MessageDigest digest = null;
    public static boolean initialized = false;

    /**
     * Starts at one; digestBytes waits on it for up to two seconds before reading digest.
     */
    public static final CountDownLatch digestReady = new CountDownLatch(1);

    /**
     * The flag is set before the thread starts, so later calls do nothing even if that thread
     * fails.
     */
    public static void startDigestInit() {
        synchronized (initLock) {
            if (!initialized) {
                initialized = true;
                new Thread(new InitTask(null)).start();
            }
        }
    }

    public static String encryptPayload(ChunkPayload chunkSet, String key) throws UnsupportedEncodingException, GeneralSecurityException {
        byte[] secretData = chunkSet.toByteArray();
        byte[] block;
        if (!Config.get().read(ConfigFlags.CHUNKED_SEALING).booleanValue()) {
            // Only the single-block path needs this cipher; without it the call fails with
            // GeneralSecurityException.
            if (KeyInitializer.cipher == null)
                throw new GeneralSecurityException();
            byte[] keyParams;
            if (key != null) {
                // A null key becomes an empty key array; a non-null key is encoded with the
                // platform default charset.
                keyParams = key.getBytes();
            } else {
                keyParams = new byte[]{};
            }
            byte[] secretBlock = KeyInitializer.cipher.encrypt(secretData, keyParams);
            SignalResult2 builder = SealedPayload.newBuilder();
            builder.addBlock(ByteString.copyFrom(secretBlock));
            builder.setType(SealType.SINGLE_BLOCK);
            block = ((SealedPayload) builder.build()).toByteArray();
        } else {
            // split data into chunks
            Vector<byte[]> chunks = splitChunks(secretData, 255);
            // splitChunks returns null only for an empty payload, so this branch handles an empty
            // ChunkPayload.
            if (chunks == null || chunks.size() == 0) {
                // nothing to split: seal a fallback payload instead
                block = encryptBlock(buildPayload(PayloadKind.FALLBACK).toByteArray(), key, true);
            } else {
                // encrypt the chunks
                SignalResult2 builder = SealedPayload.newBuilder();
                // Each chunk is sealed without a per-block checksum, so it may carry the full 255
                // data bytes; a 600-byte payload gives blocks holding 255, 255 and 90 bytes.
                int length = chunks.size();
                for (int i = 0; i < length; i++) {
                    builder.addBlock(ByteString.copyFrom(encryptBlock(chunks.get(i), key, false)));
                }
                // calculate a digest
                byte[] checksum = digestBytes(secretData);
                // The checksum covers the unsplit payload, not the individual chunks.
                builder.setChecksum(ByteString.copyFrom(checksum));
                block = ((SealedPayload) builder.build()).toByteArray();
            }
        }
        return ByteEncoder.encode(block, true);
    }

    // splits a byte sequence into chunks of at most 255 bytes
    // returns null if the sequence is empty or splitting fails
    public static Vector<byte[]> splitChunks(byte[] sequence, int chunkSize) {
        // Only this path returns null, and callers rely on that for empty input.
        int length = sequence.length;
        if (length <= 0) {
            return null;
        }
        // calculate chunk number
        length += 254;
        // Rounds up: 600 bytes gives (600+254)/255 = 3 chunks, 255 bytes gives 1, 256 bytes gives
        // 2.
        int chunkNumber = length / 255;
        Vector<byte[]> chunks = new Vector<>();
        int chunkOffset;
        for (int i = 0; i < chunkNumber; i++) {
            chunkOffset = i * 255;
            // trim the end to avoid out of bounds java exceptions
            int end = sequence.length;
            // Every chunk but the last is 255 bytes; the last runs to the end of the sequence.
            if (end - chunkOffset > 255){
                end = chunkOffset + 255;
            }
            try {
                chunks.add(Arrays.copyOfRange(sequence, chunkOffset, end));
            }catch (IndexOutOfBoundsException ignored){
                return null;
            }
        }
        return chunks;
    }

    /**
     * The built payload carries only the kind code.
     */
    public static ChunkPayload buildPayload(PayloadKind payloadKind) {
        ChunkPayloadBuilder builder = ChunkPayload.newBuilder();
        builder.setKind(payloadKind.getCode());
        return (ChunkPayload) builder.build();
    }

    /**
     * Holding digestLock while waiting means later callers queue behind a slow initialization; a
     * timeout, an interrupt or a null digest all end in NoSuchAlgorithmException.
     */
    public static byte[] digestBytes(byte[] input) throws NoSuchAlgorithmException {
        synchronized (digestLock) {
            startDigestInit();
            byte[] output;
            MessageDigest tmpDigest = null;
            try {
                if (digestReady.await(2, TimeUnit.SECONDS)) {
                    tmpDigest = digest;
                }
            } catch (InterruptedException ignored) {
            }
            if (tmpDigest == null) {
                throw new NoSuchAlgorithmException(NPStringFog.decode(""));
            }
            // Reset clears any partial state left in the shared digest by an earlier failed call.
            tmpDigest.reset();
            tmpDigest.update(input);
            output = digest.digest();
            return output;
        }
    }

    /**
     * Assigns the shared digest and hands the same instance back to the caller.
     */
    public static MessageDigest setDigest(MessageDigest messageDigest) {
        digest = messageDigest;
        return messageDigest;
    }

    public static byte[] encryptBlock(byte[] inputData, String password, boolean hasCheckSum) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // enforce input chunk sizes; blocks with a checksum leave room for the digest
        int maxLength;
        // Each block carries one length byte, so plain blocks are 255+1 = 256 bytes; checksummed
        // blocks keep 239+1 = 240 bytes so the digest fits within 256.
        if (!hasCheckSum) {
            maxLength = 255;
        } else {
            maxLength = 239;
        }
        if (inputData.length > maxLength) {
            // oversized input is replaced by a fallback payload
            inputData = buildPayload(PayloadKind.FALLBACK).toByteArray();
        }
        // convert to byte array: length prefix, data, then random padding
        int inputLength = inputData.length;
        ByteBuffer sequenceBuffer;
        // For example, a 90-byte chunk is stored as length byte 90, the 90 data bytes and 165
        // random bytes. The length is stored as a signed byte, so 255 reads back as -1 unless it
        // is treated as unsigned.
        if (inputLength < maxLength) {
            // append the length at the very beginning
            // append data first, then random salt
            byte[] salt = new byte[maxLength - inputLength];
            new SecureRandom().nextBytes(salt);
            sequenceBuffer = ByteBuffer.allocate(maxLength + 1)
                    .put((byte) inputLength)
                    .put(inputData).put(salt);
        } else {
            // full chunk: no padding
            sequenceBuffer = ByteBuffer.allocate(maxLength + 1)
                    .put((byte) inputLength)
                    .put(inputData);
        }
        byte[] unEncryptedSequence = sequenceBuffer.array();
        if (hasCheckSum) {
            // calculate checksum and prepend
            byte[] checksum = digestBytes(unEncryptedSequence);
            // The 256-byte buffer holds the digest followed by the 240-byte sequence, so the
            // digest may be at most 16 bytes; a shorter one leaves zeros at the tail.
            unEncryptedSequence = ByteBuffer.allocate(256).put(checksum).put(unEncryptedSequence).array();
        }
        byte[] buffer = new byte[256];
        // Each of the first twelve transforms is given the same source array and the shared
        // 256-byte output buffer, in array order.
        TransformChain transformChain = new TransformChain();
        BlockTransform[] ciphers = transformChain.transforms;

        for (int i = 0; i < 12; i++) {
            BlockTransform cipher = ciphers[i];
            cipher.apply(unEncryptedSequence, buffer);
        }

        // encrypt with at most the first 32 characters of the password
        if (password != null && password.length() > 0) {
            // A null or empty password skips this step and returns the buffer after the transforms
            // alone.
            if (password.length() > 32) {
                password = password.substring(0, 32);
            }
            // Only the truncated password is encoded, with a charset named by NPStringFog.decode.
            byte[] passwordBytes = password.getBytes(NPStringFog.decode(""));
            // Encrypts buffer in place, so the returned array is the encrypted block.
            PasswordCipher encrypter = new PasswordCipher(passwordBytes);
            encrypter.encrypt(buffer);
        }

        return buffer;
    }
}
