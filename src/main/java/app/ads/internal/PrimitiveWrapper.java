package app.ads.internal;

/** The wrapper of deterministic primitives ({@link LegacyKey}) that {@link CryptoConfig} registers. */
public final class PrimitiveWrapper {
    public Class<?> getPrimitiveClass() {
        return LegacyKey.class;
    }
}
