package app.ads.internal;

import java.security.SecureRandom;

/** Random bytes for keys and nonces. */
public final class NonceGenerator {
    private static final ThreadLocal<SecureRandom> random = ThreadLocal.withInitial(SecureRandom::new);

    public static byte[] generate(int size) {
        byte[] bytes = new byte[size];
        random.get().nextBytes(bytes);
        return bytes;
    }

    public static byte[] randomBytes(int size) {
        return generate(size);
    }
}
