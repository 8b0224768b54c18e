package app.ads.internal;

/** The web view whose touch listener reports its actions to the view's page. */
public final class TouchOwner {
    private final AdView target;

    public TouchOwner(AdView target) {
        this.target = target;
    }

    public static AdView getTarget(TouchOwner owner) {
        return owner.target;
    }
}
