/*
 * The static initializer runs once, when the class is first used: it sets the version string,
 * points both deprecated registry settings at the default instance, and registers a Key64Manager
 * and a PrimitiveWrapper with KeyRegistry.
 */
package app.ads.internal;

import java.security.GeneralSecurityException;

import obfuse.NPStringFog;

/**
 * Registers the key manager and the primitive wrapper with the key registry.
 */
public final class CryptoConfig {

    public static final String version;

    @Deprecated
    public static final RegistrySettings legacyRegistry;

    @Deprecated
    public static final RegistrySettings defaultRegistry;

    static {
        new Key64Manager();
        version = NPStringFog.decode(""
                );
        legacyRegistry = RegistrySettings.getDefaultInstance();
        defaultRegistry = RegistrySettings.getDefaultInstance();
        try {
            KeyRegistry.registerKeyManager(new Key64Manager(), true);
            KeyRegistry.registerWrapper(new PrimitiveWrapper());
        } catch (GeneralSecurityException e) {
            // A registration failure becomes ExceptionInInitializerError, so the class cannot be
            // used after it.
            throw new ExceptionInInitializerError(e);
        }
    }
}
