package app.ads.internal;

/** The state of an item: its label, and whether it is enabled and visible. */
public abstract class AbstractItemState {
    public abstract String getLabel();

    public abstract boolean isEnabled();

    public abstract boolean isVisible();
}
