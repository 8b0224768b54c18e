package app.ads.internal;

import app.availability.util.Clock;

/** The owner of {@link TimingData}: the clock its timestamps are read from. */
public final class TimingSource {
    private final Clock clock;

    public TimingSource(Clock clock) {
        this.clock = clock;
    }

    public static Clock clockOf(TimingSource source) {
        return source.clock;
    }
}
