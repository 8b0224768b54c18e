package app.ads.internal;

/** A source of AEAD keys that {@link AeadRegistry} may pick for the key types it serves. */
public interface AeadProvider {
    boolean isAvailable(String keyTypeUrl);
}
