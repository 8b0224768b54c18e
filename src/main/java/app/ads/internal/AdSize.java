package app.ads.internal;

/**
 * The size of an ad's web view: a fixed size in pixels, or a kind that the view measures by (fluid, dynamic, relative
 * to its media, filling its parent's width, or the whole screen of a full-screen ad).
 */
public final class AdSize {
    static final int FIXED = 0;
    static final int FLUID = 1;
    static final int DYNAMIC = 2;
    static final int RELATIVE = 3;
    static final int FILL_PARENT = 4;
    static final int SCREEN = 5;

    public final int width;
    public final int height;
    private final int kind;

    AdSize(int kind, int width, int height) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }

    /** A fixed size, in pixels. */
    public static AdSize of(int width, int height) {
        return new AdSize(FIXED, width, height);
    }

    public static AdSize fromSize(int width, int height) {
        return of(width, height);
    }

    /** The size of a full-screen ad: the screen's. */
    public static AdSize defaultSize() {
        return new AdSize(SCREEN, 0, 0);
    }

    public boolean isFluid() {
        return kind == FLUID;
    }

    public boolean isDynamic() {
        return kind == DYNAMIC;
    }

    public boolean isRelative() {
        return kind == RELATIVE;
    }

    public boolean isFillParent() {
        return kind == FILL_PARENT;
    }

    public boolean isScreenSize() {
        return kind == SCREEN;
    }

    public boolean isInterstitial() {
        return kind == SCREEN;
    }

    public boolean isFullSize() {
        return kind == SCREEN;
    }
}
