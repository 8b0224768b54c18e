package app.ads.internal;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/** The key managers by key type and the primitive wrappers by primitive class; a type keeps the manager class it got first. */
public final class KeyRegistry {
    private static final Map<String, KeyManagerBase<?>> keyManagers = new HashMap<>();
    private static final Map<Class<?>, PrimitiveWrapper> wrappers = new HashMap<>();

    public static synchronized void registerKeyManager(KeyManagerBase<?> manager, boolean newKeyAllowed) throws GeneralSecurityException {
        KeyManagerBase<?> registered = keyManagers.get(manager.getKeyType());
        if (registered != null && registered.getClass() != manager.getClass()) {
            throw new GeneralSecurityException("key type " + manager.getKeyType() + " is registered to " + registered.getClass().getName());
        }
        keyManagers.put(manager.getKeyType(), manager);
    }

    public static synchronized void registerWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        PrimitiveWrapper registered = wrappers.get(wrapper.getPrimitiveClass());
        if (registered != null && registered.getClass() != wrapper.getClass()) {
            throw new GeneralSecurityException("a wrapper of " + wrapper.getPrimitiveClass().getName() + " is registered");
        }
        wrappers.put(wrapper.getPrimitiveClass(), wrapper);
    }

    /** The manager of a key type, or none. */
    public static synchronized KeyManagerBase<?> getManager(String keyType) {
        return keyManagers.get(keyType);
    }
}
