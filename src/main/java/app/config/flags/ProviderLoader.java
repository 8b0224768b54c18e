package app.config.flags;

import obfuse.NPStringFog;

public final class ProviderLoader {
    public static final LiteFactory<?> defaultFactory = new DefaultLiteFactory();
    public static final LiteFactory<?> loadedFactory;

    static {
        LiteFactory<?> liteFactory;
        try {
            liteFactory = (LiteFactory) Class.forName(NPStringFog.decode(""))
                    .getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            liteFactory = null;
        }
        loadedFactory = liteFactory;
    }

    /** Runs a provider query; a query the caller's identity may not make is retried as this app. */
    public static <T> T load(Supplier<T> query) {
        try {
            return query.get();
        } catch (SecurityException e) {
            long token = android.os.Binder.clearCallingIdentity();
            try {
                return query.get();
            } finally {
                android.os.Binder.restoreCallingIdentity(token);
            }
        }
    }

    public static LiteFactory<?> getDefaultFactory() {
        return defaultFactory;
    }

    public static LiteFactory<?> getFactory() {
        LiteFactory<?> liteFactory = loadedFactory;
        if (liteFactory != null) {
            return liteFactory;
        }
        throw new IllegalStateException(NPStringFog.decode(""));
    }
}
