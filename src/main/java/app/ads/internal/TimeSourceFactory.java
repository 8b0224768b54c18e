package app.ads.internal;

/** Provides the signal tasks' clock. */
public final class TimeSourceFactory implements Provider<TimeSource> {
    @Override
    public TimeSource get() {
        return new TimeSource();
    }
}
