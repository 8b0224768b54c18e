package app.ads.internal;

/** The one {@link SignalProvider2}. */
public final class SignalProvider2Holder {
    private static final SignalProvider2 INSTANCE = new SignalProvider2();

    private SignalProvider2Holder() {
    }

    public static SignalProvider2 getInstance() {
        return INSTANCE;
    }
}
