package app.ads.internal;

/** The one {@link DefaultProvider2}. */
public final class DefaultValueHolder {
    private static final DefaultProvider2 INSTANCE = new DefaultProvider2();

    private DefaultValueHolder() {
    }

    public static DefaultProvider2 getInstance() {
        return INSTANCE;
    }
}
