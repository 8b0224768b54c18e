package app.ads.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the sealer's digest in the background: the 16-byte digest (MD5) that its checked blocks begin with. Whatever
 * comes of it, the sealer stops waiting.
 */
public final class InitTask implements Runnable {
    public InitTask(Object unused) {
    }

    @Override
    public void run() {
        try {
            ChunkedSealer.setDigest(MessageDigest.getInstance("MD5"));
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logWarn("no digest for the signal sealer: " + e.getMessage());
        } finally {
            ChunkedSealer.digestReady.countDown();
        }
    }
}
