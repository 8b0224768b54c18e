/*
 * Declares five typed configuration flags, each made in the static initializer by one FlagFactory
 * bound to a single ConfigStore and given a default value. The two FlagProvider methods read the
 * retry and logging flags; the other three are reachable only through the public static fields.
 */
package app.config.flags;

import obfuse.NPStringFog;

public final class FeatureFlags2 implements FlagProvider {
    public static final ConfigFlag<Long> pollIntervalMs;
    public static final ConfigFlag<Boolean> enableLogging;
    public static final ConfigFlag<Boolean> enableCache;
    public static final ConfigFlag<Boolean> enableRetry;
    public static final ConfigFlag<Long> timeoutMs;

    static {
        ConfigStore store = ConfigStore.of(NPStringFog.decode(""));
        FlagFactory factory = new FlagFactory(store);
        // Defaults used when the store supplies nothing: poll interval and timeout 0, logging and
        // retry off, cache on.
        pollIntervalMs = factory.createLong(NPStringFog.decode(""), 0L);
        enableLogging = factory.createBoolean(NPStringFog.decode(""), false);
        enableCache = factory.createBoolean(NPStringFog.decode(""), true);
        enableRetry = factory.createBoolean(NPStringFog.decode(""), false);
        timeoutMs = factory.createLong(NPStringFog.decode(""), 0L);
    }

    @Override
    public final boolean isRetryEnabled() {
        return enableRetry.get();
    }

    @Override
    public final boolean isLoggingEnabled() {
        return enableLogging.get();
    }
}
