package app.ads.internal;

/** Holds the one {@link ServiceFactory}. */
public final class ServiceFactoryHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private ServiceFactoryHolder() {
    }

    public static ServiceFactory get() {
        return INSTANCE;
    }
}
