package app.ads.internal;

/** The one {@link TimeSourceFactory}. */
public final class TimeSourceFactoryHolder {
    private static final TimeSourceFactory INSTANCE = new TimeSourceFactory();

    private TimeSourceFactoryHolder() {
    }

    public static TimeSourceFactory getInstance() {
        return INSTANCE;
    }
}
