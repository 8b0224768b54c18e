package d.i.b.e.e.v;

/** Small number rules of the cast framework. */
public final class a {
    private a() {
    }

    /** The value clamped to [min, max]. */
    public static int h(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
