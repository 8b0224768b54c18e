package cast.framework.ui.controller;

/** How positions show: a elapsed time, b wall-clock time where the live stream's start is known. */
public final class d_2 {
    public static final int a = 1;
    public static final int b = 2;

    private d_2() {
    }
}
