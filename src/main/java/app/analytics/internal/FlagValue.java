/*
 * Holds one named configuration flag with a default and reads its current value through an
 * optional provider. getValue returns a non-null fallback directly, the default when no
 * FlagsContext exists, and the cached value while ContextHolder reports availability. Otherwise it
 * refreshes cachedValue for every flag in SettingsRegistry and then reads this flag's provider
 * afresh. Writes to cachedValue in this code happen under the static sLock shared by all flags.
 */
package app.analytics.internal;

import java.util.Iterator;

import obfuse.NPStringFog;

public final class FlagValue<V> {
    public static final Object sLock = new Object();
    public final Object lock = new Object();
    public final String name;
    public final V defaultValue;
    public final V testValue;
    public final FlagProvider<V> provider;
    public volatile V overrideValue = null;
    public volatile V cachedValue = null;

    @SuppressWarnings("unchecked")
    public FlagValue(String name, Object defaultValue, Object testValue, FlagProvider provider, FlagTag tag) {
        this.name = name;
        this.defaultValue = (V) defaultValue;
        this.testValue = (V) testValue;
        this.provider = provider;
    }

    public final String getName() {
        return this.name;
    }

    public final V get(V fallback) {
        return getValue(fallback);
    }

    public final V getValue(V fallback) {
        synchronized(this.lock) {
        }

        // A caller-supplied non-null fallback always wins, even over a provider.
        if (fallback != null) {
            return fallback;
        } else if (FlagsContext.instance == null) {
            return this.defaultValue;
        } else {
            synchronized(sLock) {
                if (ContextHolder.isAvailable()) {
                    // With no cached value yet, the default is returned.
                    return this.cachedValue == null ? this.defaultValue : this.cachedValue;
                }
            }

            // Refreshes the cached value of every registered flag.
            try {
                Iterator it = SettingsRegistry.getAllSettings().iterator();

                while(true) {
                    if (!it.hasNext()) {
                        break;
                    }

                    FlagValue flag = (FlagValue)it.next();
                    // Availability turning on mid-refresh aborts the loop with
                    // IllegalStateException, which nothing here catches, so it reaches the caller.
                    if (ContextHolder.isAvailable()) {
                        throw new IllegalStateException(NPStringFog.decode(""));
                    }

                    Object configValue = null;

                    try {
                        if (flag.provider != null) {
                            configValue = flag.provider.get();
                        }
                    } catch (IllegalStateException ignored) {
                    }

                    synchronized(sLock) {
                        // A flag without a provider, or whose provider throws
                        // IllegalStateException, gets a null cache, so later cached reads fall
                        // back to its default.
                        flag.cachedValue = configValue;
                    }
                }
            } catch (SecurityException ignored) {
            }

            // The result comes from reading this flag's provider again, not from the refreshed
            // cache; a missing provider, or a SecurityException or IllegalStateException from it,
            // yields the default.
            if (this.provider == null) {
                return this.defaultValue;
            } else {
                try {
                    return this.provider.get();
                } catch (SecurityException e) {
                    return this.defaultValue;
                } catch (IllegalStateException e) {
                    return this.defaultValue;
                }
            }
        }
    }
}
