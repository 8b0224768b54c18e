package app.ads.internal;

/** The one {@link EmptySignals}. */
public final class EmptySignalsHolder {
    private static final EmptySignals INSTANCE = new EmptySignals();

    private EmptySignalsHolder() {
    }

    public static EmptySignals getInstance() {
        return INSTANCE;
    }
}
