package cast.framework.ui.controller;

/** The kind of position text for each mode of {@link d_2}: 2 elapsed time, 1 wall-clock time. */
public final class e_2 {
    public static final int[] a = {2, 1};

    private e_2() {
    }
}
