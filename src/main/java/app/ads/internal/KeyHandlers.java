package app.ads.internal;

import java.security.GeneralSecurityException;

/** Finds the manager of a key's type and checks the key against it. */
public final class KeyHandlers {
    private KeyHandlers() {
    }

    public static KeyHandler<?> getKeyManager(String typeUrl) throws GeneralSecurityException {
        KeyManagerBase<?> manager = KeyRegistry.getManager(typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("no key manager for " + typeUrl);
        }
        return new KeyHandler<>(manager);
    }

    public static void validateDefault(Class<?> keyClass) throws GeneralSecurityException {
        if (ProtoMessageBase.defaultInstanceFor(keyClass) == null) {
            throw new GeneralSecurityException("keys of " + keyClass.getName() + " cannot be read");
        }
    }

    public static void validateKey(String keyType, int keyId) throws GeneralSecurityException {
        if (keyId == 0) {
            throw new GeneralSecurityException("key of " + keyType + " without an id");
        }
    }
}
