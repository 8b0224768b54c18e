package app.api;

/** A banner's size in dp; {@link #DEFAULT} is the standard banner. A width of -1 fills the width (a smart banner). */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize DEFAULT = BANNER;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The size is chosen by the ad that loads. */
    public boolean isAutoSize() {
        return width == -4 && height == -4;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
