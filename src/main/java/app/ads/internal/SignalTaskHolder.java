package app.ads.internal;

/** The one {@link SignalContextFactory}. */
public final class SignalTaskHolder {
    private static final SignalContextFactory INSTANCE = new SignalContextFactory();

    private SignalTaskHolder() {
    }

    public static SignalContextFactory getInstance() {
        return INSTANCE;
    }
}
