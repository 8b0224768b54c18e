package app.ads.internal;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

import obfuse.NPStringFog;

/**
 * Registry of providers; the first one that reports itself available for the key type is used.
 */
public final class AeadRegistry {
    public static final CopyOnWriteArrayList<AeadProvider> registeredAeads = new CopyOnWriteArrayList<>();

    public static AeadProvider findAvailable(String keyTypeUrl) throws GeneralSecurityException {
        for (AeadProvider provider : registeredAeads) {
            if (provider.isAvailable(keyTypeUrl)) {
                return provider;
            }
        }
        String keyType = String.valueOf(keyTypeUrl);
        String prefix = NPStringFog.decode("");
        throw new GeneralSecurityException(keyType.length() != 0 ? prefix.concat(keyType) : new String(prefix));
    }
}
