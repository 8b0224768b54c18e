package app.ads.internal;

/** A source of AEAD keys that {@link AeadRegistry} may pick. */
public interface AeadProvider {
    boolean isAvailable();
}
