/*
 * Holds a no-op provider and one provider loaded reflectively by class name at class
 * initialisation, left null if any exception occurs. getProvider returns the no-op instance, while
 * requireProvider returns the loaded one or throws IllegalStateException when loading did not
 * succeed.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ProviderLocator {

    public static final ProviderBase<?> nullProvider = new NoOpProvider();
    public static final ProviderBase<?> provider;

    static {
        ProviderBase<?> loaded = null;
        try {
            loaded = (ProviderBase<?>) Class.forName(NPStringFog.decode("")).getDeclaredConstructor().newInstance();
        } catch (Exception localException)
        {
            // Left null when the class cannot be instantiated.
        }
        provider = loaded;
    }

    public static ProviderBase<?> getProvider() {
        return nullProvider;
    }

    public static ProviderBase<?> requireProvider() {
        ProviderBase<?> provider = app.ads.internal.ProviderLocator.provider;
        if (provider == null)
            throw new IllegalStateException(NPStringFog.decode(""));

        return provider;
    }
}
