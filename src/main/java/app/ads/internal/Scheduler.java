package app.ads.internal;

/** A mark on a web view's timeline: the time that later marks are measured from. */
public final class Scheduler {
    public final long time;

    Scheduler(long time) {
        this.time = time;
    }
}
