package app.ads.internal;

/** The order of the sources of a request's session values. */
public final class SessionProvider implements DefaultValueInterface<ValueProvider> {
    private static final SessionProvider INSTANCE = new SessionProvider();

    public static SessionProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ValueProvider getValue() {
        return new ValueProvider<>(ValueType.PRIMARY, ValueType.SECONDARY, ValueType.FALLBACK);
    }
}
