package app.ads.internal;

/** Whether the SDK runs in debug mode, which a test request turns on. */
public final class ConsentStore {
    private volatile boolean enabled;

    public void setValue(boolean enabled) {
        this.enabled = enabled;
    }

    public void update(boolean enabled) {
        setValue(enabled);
    }
}
