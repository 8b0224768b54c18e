package app.ads.internal;

/** A marker of a request's timeline: its name, code and time. */
public final class TimedEvent {
    public final String name;
    public final long code;
    public final long time;

    public TimedEvent(String name, long code, long time) {
        this.name = name;
        this.code = code;
        this.time = time;
    }
}
