package app.ads.internal;

/** A view's change of visibility: whether it is visible now. */
public final class VisibilityEvent {
    public final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
