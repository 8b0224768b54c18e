package app.ads.internal;

/** A change of an ad view's state that its page hears: whether it is visible. */
public final class ConfigUpdate {
    public final boolean visible;

    public ConfigUpdate(boolean visible) {
        this.visible = visible;
    }
}
