package app.ads.internal;

import obfuse.NPStringFog;

/**
 * Provides new {@link ServiceDescriptor} instances.
 */
public final class ServiceFactory implements DefaultValueInterface {
    /**
     * Returns the shared factory instance.
     */
    public static ServiceFactory getInstance() {
        return ServiceFactoryHolder.get();
    }

    /**
     * Creates a new {@link ServiceDescriptor}.
     */
    @Override
    public final Object provide() {
        return new ServiceDescriptor(NPStringFog.decode(""),
                SessionKey.PRIMARY,
                SessionKey.SECONDARY);
    }
}
