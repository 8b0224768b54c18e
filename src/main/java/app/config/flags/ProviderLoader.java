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
