package app.analytics.internal;

/**
 * A screen of the app: its name, class (also its id), the time it was made, whether the library found it by itself, how long
 * it has been shown, and whether an event is waiting to carry it.
 */
public final class ScreenInfo {
    public final String name;
    public final String className, origin, id;
    public final long timestamp;
    public final boolean automatic;
    public final long duration;
    public boolean pending;

    public ScreenInfo(String name, String className, long timestamp) {
        this(name, className, timestamp, false, 0L);
    }

    public ScreenInfo(String name, String className, long timestamp, boolean automatic, long duration) {
        this.name = name;
        this.className = this.origin = this.id = className;
        this.timestamp = timestamp;
        this.automatic = automatic;
        this.duration = duration;
    }
}
