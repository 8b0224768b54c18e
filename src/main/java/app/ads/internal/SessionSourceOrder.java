package app.ads.internal;

/** The order of the sources of a request's session values. */
public final class SessionSourceOrder implements DefaultValueInterface<ValueProvider> {
    private static final SessionSourceOrder INSTANCE = new SessionSourceOrder();

    public static SessionSourceOrder getInstance() {
        return INSTANCE;
    }

    @Override
    public ValueProvider getValue() {
        return new ValueProvider<>(ValueType.PRIMARY, ValueType.SECONDARY, ValueType.FALLBACK);
    }
}
