package app.ads.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Turns a piece of text into the bytes of a text signature (TextCompressor); its digest when it uses one. */
public abstract class Encoder {
    protected final Object lock = new Object();

    public abstract byte[] hash(String text);

    public byte[] encode(String text) {
        return hash(text);
    }

    /** MD5, which every Android has; null where it is missing. */
    protected MessageDigest obtainDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
