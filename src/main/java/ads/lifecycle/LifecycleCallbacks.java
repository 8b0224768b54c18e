package ads.lifecycle;

/** The callbacks of an ad video's lifecycle: its start, pause and end; each does nothing unless overridden. */
public abstract class LifecycleCallbacks {
    public void onStart() {
    }

    public void onPause() {
    }

    public void onEnd() {
    }
}
