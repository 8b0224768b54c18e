package d.i.b.e.k.a;

import app.config.flags.ByteString;

/** Obfuscated name of {@link ByteString}'s factory: {@code P} copies bytes. */
public final class og2 {
    private og2() {
    }

    public static ByteString P(byte[] bytes) {
        return ByteString.copyFrom(bytes);
    }
}
