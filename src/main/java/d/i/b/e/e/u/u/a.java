package d.i.b.e.e.u.u;

/** The cast media options: the activity that opens as the expanded controller, or none. */
public final class a {
    private final String expandedControllerActivityClassName;

    public a(String expandedControllerActivityClassName) {
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
    }

    /** The expanded controller's activity class name. */
    public String V() {
        return expandedControllerActivityClassName;
    }
}
