package app.ads.internal;

/** Whether the ad's view was touched or scrolled since the counters were last read. */
public final class EventFlags implements Cloneable {
    public boolean touched;
    public boolean scrolled;

    @Override
    public EventFlags clone() {
        EventFlags copy = new EventFlags();
        copy.touched = touched;
        copy.scrolled = scrolled;
        return copy;
    }
}
