package app.config.flags;

public final class InstanceFactories {
    public static InstanceFactory liteFactory() {
        return ProviderHolder.getLiteProvider();
    }

    /** The factory of full messages, null when that runtime is not there. */
    public static InstanceFactory fullFactory() {
        return ProviderHolder.getFullProvider();
    }
}
