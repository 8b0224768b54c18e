package app.ads.internal;

/** The one {@link TimerInputFactory}. */
public final class TimerHolder {
    private static final TimerInputFactory INSTANCE = new TimerInputFactory();

    private TimerHolder() {
    }

    public static TimerInputFactory getInstance() {
        return INSTANCE;
    }
}
