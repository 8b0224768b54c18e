package app.analytics.internal;

/** An app's counts for the day: events, public events, conversions, errors and realtime events. */
public final class CounterValues {
    public long eventsCount;
    public long publicEventsCount;
    public long conversionsCount;
    public long errorEventsCount;
    public long realtimeEventsCount;
}
