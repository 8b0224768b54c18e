package app.api;

/** The kinds of banner sizes: smart (full width, standard height), fluid width, anchored adaptive. */
public final class AdSizeUtils {
    private AdSizeUtils() {
    }

    public static boolean isSmartBanner(AdSize size) {
        return size.getWidth() == -1 && size.getHeight() == -2;
    }

    public static boolean isFluidWidth(AdSize size) {
        return size.getWidth() == -3;
    }

    public static boolean isAnchored(AdSize size) {
        return size.getHeight() == -5;
    }

    public static int getFluidWidthHeight(AdSize size) {
        return Math.max(size.getHeight(), 0);
    }

    public static int getAnchoredHeight(AdSize size) {
        return 50;
    }

    /** The size of a fluid slot, and of a preloaded ad: the slot's own width and height. */
    public static AdSize flexibleSize(int width, int height) {
        return new AdSize(width, height);
    }

    public static AdSize preloadSize(int width, int height) {
        return new AdSize(width, height);
    }
}
